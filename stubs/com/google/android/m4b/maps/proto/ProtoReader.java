// Stand-in for the map SDK's internal proto.ProtoReader: the protobuf input co.e under readable names.
package com.google.android.m4b.maps.proto;

import java.io.IOException;

public class ProtoReader extends com.google.android.m4b.maps.co.e {
    public ProtoReader(byte[] b) { super(b); }
    public int readTag() throws IOException { return a(); }
    public long readFixed64() throws IOException { long r = 0; byte[] x = k(8); for (int i = 7; i >= 0; i--) r = r << 8 | (x[i] & 0xff); return r; }
}
