// Stand-in for the map SDK's internal bu.c: a camera motion; f() is its current state.
package com.google.android.m4b.maps.bu;

public interface c { b f(); }
