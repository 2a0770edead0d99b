// Stand-in for the map SDK's internal co j$c: base of generated messages (unknown fields kept; no extensions registered).
package com.google.android.m4b.maps.co;

import java.io.IOException;

/**
 * toByteArray writes through the subclass's a(f); parseFrom dispatches PARSE_PARTIAL_FROM with the
 * empty registry; unparsed fields are copied raw into a_3.
 */
public abstract class j$c<M extends j$c<M, B>, B extends j$b<M, B>> {
    public static class U extends f { public void a(f o) { o.out.write(out.toByteArray(), 0, out.size()); } public int d() { return out.size(); } }
    protected U a_3 = new U();
    protected int b = -1;
    public abstract void a(f out);
    public abstract int a();
    protected abstract Object a(j$d op, Object a0, Object a1);
    protected boolean b() { return true; }
    protected j$c$a c() { return new j$c$a(); }
    protected int d() { return 0; }
    protected U h() { return a_3; }
    protected boolean a(U u, e in, h r, int tag) throws IOException { return in.keep(tag, u); }
    protected void j() {}
    protected void a(M other) {}
    protected void a(U u) { u.a(a_3); }
    @SuppressWarnings("unchecked") public B l() { return (B) a(j$d.NEW_BUILDER, null, null); }
    public boolean k() { return a(j$d.IS_INITIALIZED, Boolean.TRUE, null) != null; }
    public boolean isInitialized() { return k(); }
    public byte[] toByteArray() { f o = new f(); a(o); return o.out.toByteArray(); }
    public Object parseFrom(byte[] b) { return a(j$d.PARSE_PARTIAL_FROM, new e(b), h.a()); }
}
