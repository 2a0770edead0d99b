// Stand-in for the map SDK's internal i e$a: a certificate hash compared by its bytes.
package com.google.android.m4b.maps.i;

import java.util.Arrays;

abstract class e$a {
    abstract byte[] bytes();
    public boolean equals(Object o) { return o instanceof e$a && Arrays.equals(bytes(), ((e$a) o).bytes()); }
    public int hashCode() { return Arrays.hashCode(bytes()); }
    static byte[] a(String s) { return s.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1); }
}
