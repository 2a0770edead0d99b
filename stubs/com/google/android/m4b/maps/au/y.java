// Stand-in for the map SDK's internal au.y: util.Logger under its obfuscated name.
package com.google.android.m4b.maps.au;

public class y { public static boolean a(String tag, int level) { return com.google.android.m4b.maps.util.Logger.isLoggable(tag, level); } }
