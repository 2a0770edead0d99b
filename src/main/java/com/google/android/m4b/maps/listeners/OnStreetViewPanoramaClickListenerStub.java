/*
 * Server side of the panorama click callback: onTransact checks the token on transaction 1,
 * rebuilds the orientation from the parcel and calls the subclass's onStreetViewPanoramaClick. The
 * reply holds only the success header, and any other code falls to Binder's default handling.
 */
package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.m4b.maps.model.StreetViewPanoramaOrientation;

public abstract class OnStreetViewPanoramaClickListenerStub extends Binder
  implements OnStreetViewPanoramaClickListener
{
  public OnStreetViewPanoramaClickListenerStub()
  {
    attachInterface(this, "com.google.android.m4b.maps.internal.IOnStreetViewPanoramaClickListener");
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
      reply.writeString("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaClickListener");
      break;
    case 1:
      // A token mismatch throws SecurityException before the marker is read.
      data.enforceInterface("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaClickListener");
      StreetViewPanoramaOrientation orientation;
      // Reads the proxy's null marker: 0 gives a null orientation and stops reading; 1 means the
      // orientation's fields follow.
      if (data.readInt() != 0) {
        // The CREATOR has to read the fields in the order writeToParcel wrote them.
        orientation = StreetViewPanoramaOrientation.CREATOR.createFromParcel(data);
      } else {
        orientation = null;
      }
      onStreetViewPanoramaClick(orientation);
      // Empty success header that the proxy's readException consumes.
      reply.writeNoException();
    }
    return handled;
  }
}
