// Stand-in for the map SDK's internal cp.b: base of protobuf-nano messages (m: unknown field bytes, n: cached size).
package com.google.android.m4b.maps.cp;

public abstract class b<M extends b<M>> {
    protected byte[] m; protected int n = -1;
    public void a(a out) throws a$a { if (m != null) for (byte x : m) out.w(x); }
    protected int b() { return m == null ? 0 : m.length; }
    public int c() { return n = b(); }
}
