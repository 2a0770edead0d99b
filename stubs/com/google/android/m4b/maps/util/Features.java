// Stand-in for the map SDK's internal util.Features: feature switches.
package com.google.android.m4b.maps.util;

public class Features {
    public static boolean rotationGesture = true;
    public static boolean useRotationGesture() { return rotationGesture; }
}
