/*
 * Keeps one static array, filled at class initialization with an e$dd$1 then an e$dd$2.
 */
package com.google.android.m4b.maps.certs;

final class e$dd
{
    static final e$a[] variants = new e$a[] {
        new e$dd$1(e$a.a("")),
        new e$dd$2(e$a.a(""))
    };
}
