// Stand-in for the map SDK's internal an.a: holds a shared nested default.
package com.google.android.m4b.maps.an;

public class a { public static final Object a_2 = new b(); }
