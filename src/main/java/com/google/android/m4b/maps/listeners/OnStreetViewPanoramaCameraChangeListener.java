/*
 * Binder callback interface with one void call carrying a StreetViewPanoramaCamera, which is sent
 * by value as a parcelable.
 */
package com.google.android.m4b.maps.listeners;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.m4b.maps.model.StreetViewPanoramaCamera;

public abstract interface OnStreetViewPanoramaCameraChangeListener extends IInterface
{
  public abstract void onStreetViewPanoramaCameraChange(StreetViewPanoramaCamera camera)
    throws RemoteException;
}
