/*
 * Server side of the POI-click callback: onTransact checks the token on transaction 1, rebuilds
 * the PointOfInterest from the parcel and hands it to the subclass's onPoiClick. Codes other than
 * 1 and the descriptor query fall through to Binder's default handling.
 */
package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.m4b.maps.model.PointOfInterest;

public abstract class OnPoiClickListenerStub extends Binder
  implements OnPoiClickListener
{
  public OnPoiClickListenerStub()
  {
    attachInterface(this, "com.google.android.m4b.maps.internal.IOnPoiClickListener");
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
      reply.writeString("com.google.android.m4b.maps.internal.IOnPoiClickListener");
      break;
    case 1:
      // A token mismatch throws SecurityException before the marker is read.
      data.enforceInterface("com.google.android.m4b.maps.internal.IOnPoiClickListener");
      PointOfInterest pointOfInterest;
      // Reads the marker the proxy wrote: 0 gives a null argument and nothing more is read, while
      // 1 means the object's fields follow.
      if (data.readInt() != 0) {
        // The CREATOR has to read fields in the order writeToParcel wrote them, or the argument
        // comes out wrong.
        pointOfInterest = PointOfInterest.CREATOR.createFromParcel(data);
      } else {
        pointOfInterest = null;
      }
      onPoiClick(pointOfInterest);
      // Empty success reply; the proxy only checks it for an exception.
      reply.writeNoException();
    }
    return handled;
  }
}
