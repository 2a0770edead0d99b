// Stand-in for the map SDK's internal co.e: protobuf input over a byte array.
package com.google.android.m4b.maps.co;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class e {
    final byte[] b; int p;
    public e(byte[] b) { this.b = b; }
    public long v() throws IOException { long r = 0; for (int s = 0;; s += 7) { byte x = k(1)[0]; r |= (long) (x & 0x7f) << s; if (x >= 0) return r; } }
    public byte[] k(int n) throws IOException { if (n < 0 || p + n > b.length) throw new l("truncated message"); p += n; return Arrays.copyOfRange(b, p - n, p); }
    public int a() throws IOException { return p == b.length ? 0 : (int) v(); }
    public String j() throws IOException { return new String(k((int) v()), StandardCharsets.UTF_8); }
    /** Copies the field with this tag into out; false for an end-group tag. */
    public boolean keep(int tag, f out) throws IOException {
        int w = tag & 7, s = p;
        if (w == 4) return false;
        if (w == 0) v(); else if (w == 1) k(8); else if (w == 2) k((int) v()); else if (w == 5) k(4); else throw new l("unsupported wire type " + w);
        out.v(tag); out.out.write(b, s, p - s); return true;
    }
}
