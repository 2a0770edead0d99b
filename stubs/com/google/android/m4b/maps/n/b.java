// Stand-in for the map SDK's internal n.b: safe-parcel writer (the format n.a reads).
package com.google.android.m4b.maps.n;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class b {
    static int begin(Parcel p, int id) { p.writeInt(0xffff0000 | id); p.writeInt(0); return p.dataPosition(); }
    public static int a(Parcel p) { return begin(p, 20293); }
    public static void a(Parcel p, int start) { int e = p.dataPosition(); p.setDataPosition(start - 4); p.writeInt(e - start); p.setDataPosition(e); }
    public static void a(Parcel p, int id, int v) { p.writeInt(0x40000 | id); p.writeInt(v); }
    public static void a(Parcel p, int id, long v) { p.writeInt(0x80000 | id); p.writeLong(v); }
    /**
     * In this and the next two writers, a null value writes nothing even when nullable is true;
     * the SDK's writer writes a zero-size header for that field instead.
     */
    public static void a(Parcel p, int id, String s, boolean nullable) { if (s == null) return; int x = begin(p, id); p.writeString(s); a(p, x); }
    public static void a(Parcel p, int id, Parcelable v, int flags, boolean nullable) { if (v == null) return; int x = begin(p, id); v.writeToParcel(p, flags); a(p, x); }
    public static <T extends Parcelable> void b(Parcel p, int id, List<T> l, boolean nullable) {
        if (l == null) return; int x = begin(p, id); p.writeInt(l.size());
        for (T t : l) { p.writeInt(t == null ? 0 : 1); if (t != null) t.writeToParcel(p, 0); }
        a(p, x);
    }
}
