/*
 * Holds one static two-element array, filled once during class initialization.
 */
package com.google.android.m4b.maps.certs;

final class e$cs {
  static final e$a[] a_2 = { new e$cs$1(e$a.a("")), new e$cs$2(e$a.a("")) };
}
