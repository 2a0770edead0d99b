// Stand-in for the map SDK's internal co j$e: the serialised form of a message (the message itself, which is Serializable).
package com.google.android.m4b.maps.co;

public class j$e { public static Object a(Object m) { return m; } }
