// Stand-in for the map SDK's internal StreetViewPanoramaDelegateStub: the local object for a binder, else one that carries the binder.
package com.google.android.m4b.maps.listeners;

import android.os.IBinder;
import android.os.IInterface;

public class StreetViewPanoramaDelegateStub {
    public static StreetViewPanoramaDelegate asInterface(final IBinder b) {
        if (b == null) return null;
        IInterface i = b.queryLocalInterface("com.google.android.m4b.maps.internal.IStreetViewPanoramaDelegate");
        return i instanceof StreetViewPanoramaDelegate ? (StreetViewPanoramaDelegate) i : () -> b;
    }
}
