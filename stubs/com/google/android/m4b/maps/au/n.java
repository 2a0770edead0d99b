// Stand-in for the map SDK's internal au.n: a sink for typed messages.
package com.google.android.m4b.maps.au;

public interface n { void a(int type, byte[] data, boolean flag); }
