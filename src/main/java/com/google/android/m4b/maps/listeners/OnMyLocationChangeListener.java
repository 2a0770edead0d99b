/*
 * Binder callback interface with one void call carrying a location as an ObjectWrapper, which
 * travels as a binder reference.
 */
package com.google.android.m4b.maps.listeners;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.m4b.maps.wrapper.ObjectWrapper;

public abstract interface OnMyLocationChangeListener extends IInterface
{
  public abstract void onMyLocationChanged(ObjectWrapper location)
    throws RemoteException;
}
