// Stand-in for the map SDK's internal common.Preconditions.
package com.google.android.m4b.maps.common;

public final class Preconditions {
    public static void checkArgument(boolean ok, String msg) { if (!ok) throw new IllegalArgumentException(msg); }
}
