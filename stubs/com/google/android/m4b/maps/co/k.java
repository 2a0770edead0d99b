// Stand-in for the map SDK's internal co.k: the empty input.
package com.google.android.m4b.maps.co;

public class k { public static final e c = new e(new byte[0]); }
