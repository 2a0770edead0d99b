// Stand-in for the map SDK's internal co.p: a message (or builder) that can be written and parsed.
package com.google.android.m4b.maps.co;

public interface p { byte[] toByteArray(); Object parseFrom(byte[] b); }
