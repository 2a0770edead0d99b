// Stand-in for the map SDK's internal i e$c: a hash table entry whose bytes come from b().
package com.google.android.m4b.maps.i;

abstract class e$c extends e$a {
    e$c(byte[] b) {}
    protected abstract byte[] b();
    byte[] bytes() { return b(); }
}
