// Stand-in for the map SDK's internal cp.a: protobuf-nano output into a fixed buffer, with the size functions.
package com.google.android.m4b.maps.cp;

import java.nio.charset.StandardCharsets;

/**
 * Writes protobuf-nano fields into the caller's fixed array, throwing a$a once it is full; static
 * methods give sizes, with any negative int costing ten bytes.
 */
public class a {
    private final byte[] buf; private int p;
    public a(byte[] buf) { this.buf = buf; }
    void w(int x) throws a$a { if (p == buf.length) throw new a$a(p, buf.length); buf[p++] = (byte) x; }
    public void a(long v) throws a$a { for (; (v & ~0x7fL) != 0; v >>>= 7) w((int) v & 0x7f | 0x80); w((int) v); }
    public void c(int no, int wt) throws a$a { a((long) (no << 3 | wt)); }
    public void a(int no, long v) throws a$a { c(no, 0); a(v); }
    public void a(int no, int v) throws a$a { c(no, 0); a((long) v); }
    public void b(int no, long v) throws a$a { c(no, 1); for (int i = 0; i < 64; i += 8) w((int) (v >>> i)); }
    public void a(int no, byte[] b) throws a$a { c(no, 2); a((long) b.length); for (byte x : b) w(x); }
    public void a(int no, String s) throws a$a { a(no, s.getBytes(StandardCharsets.UTF_8)); }
    public void a(int no, b<?> m) throws a$a { c(no, 2); a((long) m.c()); m.a(this); }
    public static int b(long v) { int n = 1; while ((v >>>= 7) != 0) n++; return n; }
    public static int b(int no) { return b((long) (no << 3)); }
    public static int a(int v) { return v >= 0 ? b((long) v) : 10; }
    public static long c(long v) { return v << 1 ^ v >> 63; }
    public static int c(int no, long v) { return b(no) + b(v); }
    public static int b(int no, byte[] x) { return b(no) + b((long) x.length) + x.length; }
    public static int b(int no, String s) { return b(no, s.getBytes(StandardCharsets.UTF_8)); }
    public static int b(int no, b<?> m) { int l = m.c(); return b(no) + b((long) l) + l; }
}
