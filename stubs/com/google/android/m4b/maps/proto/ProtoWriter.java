// Stand-in for the map SDK's internal proto.ProtoWriter: the protobuf output co.f under readable names.
package com.google.android.m4b.maps.proto;

public class ProtoWriter extends com.google.android.m4b.maps.co.f {
    public void writeFixed64(int no, long x) { v(no << 3 | 1); for (int i = 0; i < 8; i++) out.write((int) (x >>> 8 * i)); }
    public void writeBytes(int no, byte[] b) { a(no, b); }
    public static int fixed64Size(int no, long x) { return s(no << 3) + 8; }
    public static int lazyFieldSize(int no, LazyField f) { return a(no, f); }
}
