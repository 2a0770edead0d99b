// Stand-in for the map SDK's internal cp.j: shared empty arrays.
package com.google.android.m4b.maps.cp;

public class j { public static final int[] a = {}; public static final byte[] b = {}; }
