/*
 * Binder callback interface with one void call carrying a StreetViewPanoramaOrientation for a
 * panorama long click, which is sent by value as a parcelable.
 */
package com.google.android.m4b.maps.listeners;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.m4b.maps.model.StreetViewPanoramaOrientation;

public abstract interface OnStreetViewPanoramaLongClickListener extends IInterface
{
  public abstract void onStreetViewPanoramaLongClick(StreetViewPanoramaOrientation orientation)
    throws RemoteException;
}
