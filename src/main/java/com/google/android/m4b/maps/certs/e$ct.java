/*
 * Exposes a fixed two-element static array built once at class initialization.
 */
package com.google.android.m4b.maps.certs;

final class e$ct {
  static final e$a[] a_2 = { new e$ct$1(e$a.a("")), new e$ct$2(e$a.a("")) };
}
