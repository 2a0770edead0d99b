/*
 * Server side of the location-change callback: onTransact checks the token on transaction 1,
 * rebuilds the wrapper from the received binder through ObjectWrapperStub.asInterface, calls the
 * subclass's onMyLocationChanged and writes an empty success reply. Other codes go to Binder.
 */
package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.m4b.maps.wrapper.ObjectWrapperStub;

public abstract class OnMyLocationChangeListenerStub extends Binder
  implements OnMyLocationChangeListener
{
  public OnMyLocationChangeListenerStub()
  {
    attachInterface(this, "com.google.android.m4b.maps.internal.IOnMyLocationChangeListener");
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
      reply.writeString("com.google.android.m4b.maps.internal.IOnMyLocationChangeListener");
      break;
    case 1:
      // A token mismatch throws SecurityException before anything else is read.
      data.enforceInterface("com.google.android.m4b.maps.internal.IOnMyLocationChangeListener");
      onMyLocationChanged(ObjectWrapperStub.asInterface(data.readStrongBinder()));
      // The proxy's readException expects this header first, even though no value follows.
      reply.writeNoException();
    }
    return handled;
  }
}
