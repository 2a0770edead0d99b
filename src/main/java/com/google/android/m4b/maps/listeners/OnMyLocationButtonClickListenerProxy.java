/*
 * Client side of the button-click callback: it writes the descriptor token into a pooled Parcel,
 * sends transaction 1 over the wrapped binder, and turns the int in the reply into a boolean. The
 * token string and code 1 must match what OnMyLocationButtonClickListenerStub checks and
 * dispatches on.
 */
package com.google.android.m4b.maps.listeners;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class OnMyLocationButtonClickListenerProxy
  implements OnMyLocationButtonClickListener
{
  private IBinder remote;

  OnMyLocationButtonClickListenerProxy(IBinder remote)
  {
    this.remote = remote;
  }

  @Override
  public final IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public final boolean onMyLocationButtonClick()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMyLocationButtonClickListener");
      // Flags 0 makes this a blocking call, so the reply is filled before it is read below.
      this.remote.transact(1, data, reply, 0);
      // Rethrows any exception the stub recorded, before the int is read.
      reply.readException();
      int value = reply.readInt();
      boolean handled;
      // Any nonzero int counts as true; the stub writes 1 for true and 0 for false.
      if (value != 0) {
        handled = true;
      } else {
        handled = false;
      }
      return handled;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
