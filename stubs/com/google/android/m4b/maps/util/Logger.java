// Stand-in for the map SDK's internal util.Logger.
package com.google.android.m4b.maps.util;

public class Logger { public static boolean isLoggable(String tag, int level) { return android.util.Log.isLoggable(tag, level); } }
