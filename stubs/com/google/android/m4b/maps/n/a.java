// Stand-in for the map SDK's internal n.a: safe-parcel reader (header: id in the low 16 bits, size above or in the next int).
package com.google.android.m4b.maps.n;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class a {
    static int size(Parcel p, int hd) { return (hd & 0xffff0000) == 0xffff0000 ? p.readInt() : hd >>> 16; }
    /**
     * Unlike the SDK's reader, this does not check that the header id is 20293 or that the end
     * lies within the parcel, so it never throws a$a.
     */
    public static int a(Parcel p) { int s = size(p, p.readInt()); return p.dataPosition() + s; }
    public static void b(Parcel p, int hd) { int s = size(p, hd); p.setDataPosition(p.dataPosition() + s); }
    public static int f(Parcel p, int hd) { size(p, hd); return p.readInt(); }
    public static long h(Parcel p, int hd) { size(p, hd); return p.readLong(); }
    public static String k(Parcel p, int hd) { int e = size(p, hd) + p.dataPosition(); String s = p.readString(); p.setDataPosition(e); return s; }
    public static <T extends Parcelable> T a(Parcel p, int hd, Parcelable.Creator<T> c) {
        int e = size(p, hd) + p.dataPosition(); T t = c.createFromParcel(p); p.setDataPosition(e); return t;
    }
    public static <T> ArrayList<T> c(Parcel p, int hd, Parcelable.Creator<T> c) {
        int e = size(p, hd) + p.dataPosition(); ArrayList<T> l = new ArrayList<>();
        for (int n = p.readInt(); n > 0; n--) l.add(p.readInt() == 0 ? null : c.createFromParcel(p));
        p.setDataPosition(e); return l;
    }
}
