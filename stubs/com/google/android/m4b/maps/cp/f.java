// Stand-in for the map SDK's internal cp.f: the lock for lazily made shared arrays.
package com.google.android.m4b.maps.cp;

public class f { public static final Object a = new Object(); }
