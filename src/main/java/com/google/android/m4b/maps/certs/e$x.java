/*
 * Holds one static two-element e$a array, built once at class initialisation from e$x$1 and e$x$2,
 * each given the result of e$a.a.
 */
package com.google.android.m4b.maps.certs;

final class e$x {

    static final e$a[] a_2 = { new e$x$1(e$a.a("")),
        new e$x$2(e$a.a("")) };
}
