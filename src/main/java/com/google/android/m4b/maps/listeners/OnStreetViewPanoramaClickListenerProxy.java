/*
 * Client side of the panorama click callback: it writes the descriptor token, a null marker and
 * the flattened orientation into a pooled Parcel, then makes blocking transaction 1 on the remote
 * binder. The reply is read only for an exception.
 */
package com.google.android.m4b.maps.listeners;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.m4b.maps.model.StreetViewPanoramaOrientation;

final class OnStreetViewPanoramaClickListenerProxy
  implements OnStreetViewPanoramaClickListener
{
  private IBinder remote;

  OnStreetViewPanoramaClickListenerProxy(IBinder remote)
  {
    this.remote = remote;
  }

  @Override
  public final IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public final void onStreetViewPanoramaClick(StreetViewPanoramaOrientation orientation)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaClickListener");
      // Marker 1 means a flattened orientation follows and 0 means null; the stub reads the marker
      // first.
      if (orientation != null)
      {
        data.writeInt(1);
        // Flags 0 asks for a plain write of the orientation's fields.
        orientation.writeToParcel(data, 0);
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
      // Recycled in finally so both parcels are returned even when transact throws.
      reply.recycle();
      data.recycle();
    }
  }
}
