// Stand-in for the map SDK's internal co.n: a lazily parsed message field, kept as bytes until read.
package com.google.android.m4b.maps.co;

import java.io.IOException;

public class n {
    private byte[] d = new byte[0]; private Object v;
    public void b() { d = new byte[0]; v = null; }
    private void add(byte[] x) { byte[] y = java.util.Arrays.copyOf(d(), d().length + x.length); System.arraycopy(x, 0, y, y.length - x.length, x.length); d = y; v = null; }
    public void a(e in, h r) throws IOException { add(in.k((int) in.v())); }
    public void a(n o) { add(o.d()); }
    public void b(Object val) { v = val; d = null; }
    public Object a(Object def) { if (v == null) v = d.length == 0 ? def : ((p) def).parseFrom(d); return v; }
    public byte[] d() { if (d == null) d = ((p) v).toByteArray(); return d; }
}
