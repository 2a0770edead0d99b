/*
 * Client side of the POI-click callback: it writes the descriptor token and a copy of the
 * PointOfInterest into a pooled Parcel and makes blocking transaction 1 on the remote binder. The
 * stub must read the fields back in the same order.
 */
package com.google.android.m4b.maps.listeners;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.m4b.maps.model.PointOfInterest;

final class OnPoiClickListenerProxy
  implements OnPoiClickListener
{
  private IBinder remote;

  OnPoiClickListenerProxy(IBinder remote)
  {
    this.remote = remote;
  }

  @Override
  public final IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public final void onPoiClick(PointOfInterest pointOfInterest)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnPoiClickListener");
      // An int marker comes first: 1 means the flattened object follows, 0 means null; the stub
      // reads this marker before anything else.
      if (pointOfInterest != null)
      {
        data.writeInt(1);
        // Flags 0 asks for a plain write of the object's fields.
        pointOfInterest.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      this.remote.transact(1, data, reply, 0);
      // Rethrows any exception the stub wrote into the reply.
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
