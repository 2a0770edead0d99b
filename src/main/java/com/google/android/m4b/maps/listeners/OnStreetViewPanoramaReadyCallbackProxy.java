/*
 * Client side of the panorama-ready callback: it writes the descriptor token and the delegate's
 * binder into a pooled Parcel and makes blocking transaction 1 on the remote binder.
 * OnStreetViewPanoramaReadyCallbackStub.asInterface creates it for binders that live in another
 * process.
 */
package com.google.android.m4b.maps.listeners;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class OnStreetViewPanoramaReadyCallbackProxy
  implements OnStreetViewPanoramaReadyCallback
{
  private IBinder remote;

  OnStreetViewPanoramaReadyCallbackProxy(IBinder remote)
  {
    this.remote = remote;
  }

  @Override
  public final IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public final void onStreetViewPanoramaReady(StreetViewPanoramaDelegate panorama)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaReadyCallback");
      // A null panorama is sent as a null binder instead of calling asBinder on null.
      data.writeStrongBinder(panorama != null ? panorama.asBinder() : null);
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
