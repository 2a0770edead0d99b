/*
 * Binder callback interface with one void call passing a polyline as an IPolylineDelegate, whose
 * binder is sent rather than its contents.
 */
package com.google.android.m4b.maps.listeners;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.m4b.maps.model.internal.IPolylineDelegate;

public abstract interface OnPolylineClickListener extends IInterface
{
  public abstract void onPolylineClick(IPolylineDelegate polyline)
    throws RemoteException;
}
