/*
 * Client side of the polygon-click callback: it puts the descriptor token and the polygon
 * delegate's binder into a pooled Parcel and makes blocking transaction 1 on the remote binder.
 * The reply carries no value.
 */
package com.google.android.m4b.maps.listeners;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.m4b.maps.model.internal.IPolygonDelegate;

final class OnPolygonClickListenerProxy
  implements OnPolygonClickListener
{
  private IBinder remote;

  OnPolygonClickListenerProxy(IBinder remote)
  {
    this.remote = remote;
  }

  @Override
  public final IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public final void onPolygonClick(IPolygonDelegate polygon)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnPolygonClickListener");
      // A null polygon is sent as a null binder instead of calling asBinder on null.
      data.writeStrongBinder(polygon != null ? polygon.asBinder() : null);
      this.remote.transact(1, data, reply, 0);
      // Rethrows any exception the stub recorded in the reply.
      reply.readException();
    }
    finally
    {
      // Recycled in finally so both parcels are returned even when transact throws.
      reply.recycle();
      data.recycle();
    }
  }
}
