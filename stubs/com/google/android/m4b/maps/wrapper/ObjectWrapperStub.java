// Stand-in for the map SDK's internal ObjectWrapperStub: the local object for a binder, else one that carries the binder.
package com.google.android.m4b.maps.wrapper;

import android.os.IBinder;
import android.os.IInterface;

public class ObjectWrapperStub {
    public static ObjectWrapper asInterface(final IBinder b) {
        if (b == null) return null;
        IInterface i = b.queryLocalInterface("com.google.android.m4b.maps.dynamic.IObjectWrapper");
        return i instanceof ObjectWrapper ? (ObjectWrapper) i : () -> b;
    }
}
