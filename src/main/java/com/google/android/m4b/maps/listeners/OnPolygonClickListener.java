/*
 * Binder callback interface with one void call passing a polygon as an IPolygonDelegate, whose
 * binder is sent rather than its contents.
 */
package com.google.android.m4b.maps.listeners;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.m4b.maps.model.internal.IPolygonDelegate;

public abstract interface OnPolygonClickListener extends IInterface
{
  public abstract void onPolygonClick(IPolygonDelegate polygon)
    throws RemoteException;
}
