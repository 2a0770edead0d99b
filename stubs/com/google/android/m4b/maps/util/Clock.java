// Stand-in for the map SDK's internal util.Clock: the uptime clock in ms.
package com.google.android.m4b.maps.util;

public class Clock {
    public static final Clock INSTANCE = new Clock();
    public long now() { return android.os.SystemClock.uptimeMillis(); }
}
