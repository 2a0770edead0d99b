// Stand-in for the map SDK's internal proto.LazyField: the lazy field co.n under readable names.
package com.google.android.m4b.maps.proto;

import java.io.IOException;

public class LazyField extends com.google.android.m4b.maps.co.n {
    public void clear() { b(); }
    public byte[] toBytes() { return d(); }
    public void mergeFrom(ProtoReader in, Extensions r) throws IOException { a(in, r); }
    public void merge(LazyField o) { a(o); }
    public Object getValue(Object def) { return a(def); }
}
