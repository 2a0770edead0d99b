/*
 * Binder callback interface whose single call returns a boolean, which the proxy and stub carry
 * across as an int.
 */
package com.google.android.m4b.maps.listeners;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface OnMyLocationButtonClickListener
  extends IInterface
{
  public abstract boolean onMyLocationButtonClick() throws RemoteException;
}
