/*
 * Binder callback interface with one void call that hands over a StreetViewPanoramaDelegate as a
 * binder reference.
 */
package com.google.android.m4b.maps.listeners;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface OnStreetViewPanoramaReadyCallback extends IInterface
{
  public abstract void onStreetViewPanoramaReady(StreetViewPanoramaDelegate panorama)
    throws RemoteException;
}
