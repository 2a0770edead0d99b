// Stand-in for the map SDK's internal co j$b: a message builder copying its instance on the first write.
package com.google.android.m4b.maps.co;

public abstract class j$b<M extends j$c<M, B>, B extends j$b<M, B>> implements p {
    protected M a_2; private boolean copied;
    protected j$b(M def) { a_2 = def; }
    @SuppressWarnings("unchecked") protected void b() {
        if (copied) return;
        M m = (M) a_2.a(j$d.NEW_INSTANCE, null, null); m.a(j$d.MERGE_FROM, a_2, null); a_2 = m; copied = true;
    }
    public byte[] toByteArray() { return a_2.toByteArray(); }
    public Object parseFrom(byte[] b) { return a_2.parseFrom(b); }
}
