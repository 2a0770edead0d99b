// Stand-in for the map SDK's internal bj.Scope: the kind of map content.
package com.google.android.m4b.maps.bj;

public enum Scope { INDOOR }
