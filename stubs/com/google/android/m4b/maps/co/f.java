// Stand-in for the map SDK's internal co.f: protobuf output (varints, length-delimited fields) into a byte buffer.
package com.google.android.m4b.maps.co;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes varints and length-delimited fields to a growable stream; len(1, 3) gives 5 bytes.
 */
public class f {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();
    public void v(long x) { for (; (x & ~0x7fL) != 0; x >>>= 7) out.write((int) x & 0x7f | 0x80); out.write((int) x); }
    public void a(int no, byte[] b) { v(no << 3 | 2); v(b.length); out.write(b, 0, b.length); }
    public void a(int no, String s) { a(no, s.getBytes(StandardCharsets.UTF_8)); }
    public static int s(long x) { int n = 1; while ((x >>>= 7) != 0) n++; return n; }
    static int len(int no, int l) { return s(no << 3) + s(l) + l; }
    public static int b(int no, String s) { return len(no, s.getBytes(StandardCharsets.UTF_8).length); }
    public static int a(int no, n f) { return len(no, f.d().length); }
}
