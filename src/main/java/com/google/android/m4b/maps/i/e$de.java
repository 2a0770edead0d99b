/*
 * Static two-element array, filled once at class initialization with one e$de$1 and one e$de$2.
 */
package com.google.android.m4b.maps.i;

final class e$de {
  static final e$a[] a_2 = {
	new e$de$1(e$a.a("")),
	new e$de$2(e$a.a("")),
  };
}
