// Stand-in for the map SDK's internal p.c: a clock.
package com.google.android.m4b.maps.p;

public interface c { long a(); }
