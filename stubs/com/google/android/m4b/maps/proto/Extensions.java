// Stand-in for the map SDK's internal proto.Extensions: the extension registry co.h under a readable name.
package com.google.android.m4b.maps.proto;

public class Extensions extends com.google.android.m4b.maps.co.h {
    private static final Extensions E = new Extensions();
    public static Extensions empty() { return E; }
}
