/*
 * Holds one static two-element e$a array, built once at class initialisation from e$w$1 and e$w$2,
 * each given the result of e$a.a.
 */
package com.google.android.m4b.maps.certs;

final class e$w {

    static final e$a[] a_2 = { new e$w$1(e$a.a("")),
        new e$w$2(e$a.a("")) };
}
