/*
 * Client side of the location-change callback: it writes the descriptor token and the wrapper's
 * binder into a pooled Parcel, then makes blocking transaction 1 on the remote binder. The reply
 * holds no value and is read only to surface errors.
 */
package com.google.android.m4b.maps.listeners;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.m4b.maps.wrapper.ObjectWrapper;

final class OnMyLocationChangeListenerProxy
  implements OnMyLocationChangeListener
{
  private IBinder remote;

  OnMyLocationChangeListenerProxy(IBinder remote)
  {
    this.remote = remote;
  }

  @Override
  public final IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public final void onMyLocationChanged(ObjectWrapper location)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMyLocationChangeListener");
      // A null location is sent as a null binder instead of calling asBinder on null.
      data.writeStrongBinder(location != null ? location.asBinder() : null);
      this.remote.transact(1, data, reply, 0);
      // Rethrows any exception the stub recorded in the reply.
      reply.readException();
    }
    finally
    {
      // Recycled in finally so both parcels go back to the pool even when transact throws.
      reply.recycle();
      data.recycle();
    }
  }
}
