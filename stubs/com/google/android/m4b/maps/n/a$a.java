// Stand-in for the map SDK's internal n.a$a: a malformed safe-parcel.
package com.google.android.m4b.maps.n;

import android.os.Parcel;

public class a$a extends RuntimeException {
    public a$a(String m, Parcel p) { super(m + " Parcel: pos=" + p.dataPosition() + " size=" + p.dataSize()); }
}
