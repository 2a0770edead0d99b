// Stand-in for the map SDK's internal IPolygonDelegate$Stub: the local object for a binder, else one that carries the binder.
package com.google.android.m4b.maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;

public class IPolygonDelegate$Stub {
    public static IPolygonDelegate asInterface(final IBinder b) {
        if (b == null) return null;
        IInterface i = b.queryLocalInterface("com.google.android.m4b.maps.model.internal.IPolygonDelegate");
        return i instanceof IPolygonDelegate ? (IPolygonDelegate) i : () -> b;
    }
}
