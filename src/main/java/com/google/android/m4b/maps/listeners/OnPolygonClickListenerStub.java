/*
 * Server side of the polygon-click callback: onTransact checks the token on transaction 1, turns
 * the received binder back into a delegate with IPolygonDelegate$Stub.asInterface and calls the
 * subclass's onPolygonClick. Other codes go to Binder.
 */
package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.m4b.maps.model.internal.IPolygonDelegate$Stub;

public abstract class OnPolygonClickListenerStub extends Binder
  implements OnPolygonClickListener
{
  public OnPolygonClickListenerStub()
  {
    attachInterface(this, "com.google.android.m4b.maps.internal.IOnPolygonClickListener");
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
      handled = super.onTransact(code, data, reply, flags);
      break;
    case 1598968902:
      // Interface descriptor query
      reply.writeString("com.google.android.m4b.maps.internal.IOnPolygonClickListener");
      break;
    case 1:
      // Throws SecurityException on a token mismatch, so the binder is never read.
      data.enforceInterface("com.google.android.m4b.maps.internal.IOnPolygonClickListener");
      // The binder is read in the same position the proxy wrote it, right after the token.
      onPolygonClick(IPolygonDelegate$Stub.asInterface(data.readStrongBinder()));
      // Empty success header that the proxy's readException consumes.
      reply.writeNoException();
    }
    return handled;
  }
}
