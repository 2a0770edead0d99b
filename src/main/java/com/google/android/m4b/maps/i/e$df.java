/*
 * Static two-element array, filled once at class initialization with one e$df$1 and one e$df$2.
 */
package com.google.android.m4b.maps.i;

final class e$df {
	static final e$a[] a_2 = {
        new e$df$1(e$a.a("")),
        new e$df$2(e$a.a("")),
	};
}
