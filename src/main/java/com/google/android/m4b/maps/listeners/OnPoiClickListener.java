/*
 * Binder callback interface with one void call carrying a PointOfInterest, which is sent by value
 * as a parcelable.
 */
package com.google.android.m4b.maps.listeners;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.m4b.maps.model.PointOfInterest;

public abstract interface OnPoiClickListener extends IInterface
{
  public abstract void onPoiClick(PointOfInterest pointOfInterest)
    throws RemoteException;
}
