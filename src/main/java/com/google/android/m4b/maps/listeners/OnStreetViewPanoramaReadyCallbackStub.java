/*
 * Server side of the panorama-ready callback, and the entry point for callers holding a raw
 * binder. asInterface picks between the local object and a proxy, while onTransact unpacks
 * transaction 1, rebuilds the delegate through StreetViewPanoramaDelegateStub.asInterface and
 * calls the subclass's onStreetViewPanoramaReady. The descriptor registered in the constructor is
 * what lets asInterface find the local object.
 */
package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnStreetViewPanoramaReadyCallbackStub extends Binder
  implements OnStreetViewPanoramaReadyCallback
{
  public OnStreetViewPanoramaReadyCallbackStub()
  {
    attachInterface(this, "com.google.android.m4b.maps.internal.IOnStreetViewPanoramaReadyCallback");
  }

  /**
   * Returns the caller's view of a binder: the object itself when it lives in this process, and
   * otherwise a proxy that marshals each call.
   */
  public static OnStreetViewPanoramaReadyCallback asInterface(IBinder binder)
  {
    // A null binder gives a null callback rather than a proxy around nothing.
    if (binder == null)
      return null;
    // This only matches a binder whose constructor called attachInterface with this same
    // descriptor.
    IInterface localInterface = binder.queryLocalInterface("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaReadyCallback");
    // A local match is called directly, with no parceling and no transaction.
    if ((localInterface != null) && ((localInterface instanceof OnStreetViewPanoramaReadyCallback)))
      return (OnStreetViewPanoramaReadyCallback)localInterface;
    // Any other binder is wrapped, so each call on the result goes through transact with code 1.
    return new OnStreetViewPanoramaReadyCallbackProxy(binder);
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
      // Unknown codes get Binder's default handling, whose result is returned unchanged.
      handled = super.onTransact(code, data, reply, flags);
      break;
    case 1598968902:
      // Interface descriptor query
      reply.writeString("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaReadyCallback");
      break;
    case 1:
      // A token mismatch throws SecurityException before the binder is read.
      data.enforceInterface("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaReadyCallback");
      // The binder is read right after the token, the same position where the proxy wrote it.
      onStreetViewPanoramaReady(StreetViewPanoramaDelegateStub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
    }
    return handled;
  }
}
