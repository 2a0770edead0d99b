/*
 * Client side of the panorama camera-change callback: it writes the descriptor token, a null
 * marker and the flattened camera into a pooled Parcel, then makes blocking transaction 1 on the
 * remote binder. The reply is read only to surface an exception from the stub.
 */
package com.google.android.m4b.maps.listeners;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.m4b.maps.model.StreetViewPanoramaCamera;

final class OnStreetViewPanoramaCameraChangeListenerProxy
  implements OnStreetViewPanoramaCameraChangeListener
{
  private IBinder remote;

  OnStreetViewPanoramaCameraChangeListenerProxy(IBinder remote)
  {
    this.remote = remote;
  }

  @Override
  public final IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public final void onStreetViewPanoramaCameraChange(StreetViewPanoramaCamera camera)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaCameraChangeListener");
      // Marker 1 means a flattened camera follows and 0 means null; the stub reads the marker
      // first.
      if (camera != null)
      {
        data.writeInt(1);
        // Flags 0 asks for a plain write of the camera's fields.
        camera.writeToParcel(data, 0);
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
