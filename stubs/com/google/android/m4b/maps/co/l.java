// Stand-in for the map SDK's internal co.l: invalid protobuf data, with the message parsed so far.
package com.google.android.m4b.maps.co;

import java.io.IOException;

public class l extends IOException {
    public Object unfinished;
    public l(String m) { super(m); }
    public l a(Object msg) { unfinished = msg; return this; }
}
