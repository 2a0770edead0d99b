/*
 * Server side of the button-click callback: a subclass supplies onMyLocationButtonClick, and
 * onTransact unpacks transaction 1, calls it and writes the boolean back for the proxy to read.
 * Codes other than 1 and the descriptor query are left to Binder.
 */
package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnMyLocationButtonClickListenerStub extends Binder
  implements OnMyLocationButtonClickListener
{
  public OnMyLocationButtonClickListenerStub()
  {
    // Registering the descriptor lets queryLocalInterface with this same string return this object
    // in the caller's process.
    attachInterface(this, "com.google.android.m4b.maps.internal.IOnMyLocationButtonClickListener");
  }

  @Override
  public IBinder asBinder()
  {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    boolean handled = true;
    switch (code)
    {
    default:
      // Unknown codes get Binder's default handling, and its result is returned unchanged.
      handled = super.onTransact(code, data, reply, flags);
      break;
    case 1598968902:
      // Interface descriptor query
      reply.writeString("com.google.android.m4b.maps.internal.IOnMyLocationButtonClickListener");
      break;
    case 1:
      // Throws SecurityException when the caller's token differs, so the callback never runs for a
      // mismatched interface.
      data.enforceInterface("com.google.android.m4b.maps.internal.IOnMyLocationButtonClickListener");
      boolean result = onMyLocationButtonClick();
      reply.writeNoException();
      // Written in the order the proxy reads: exception header, then the int; for example, a true
      // result is sent as 1.
      reply.writeInt(result ? 1 : 0);
    }
    return handled;
  }
}
