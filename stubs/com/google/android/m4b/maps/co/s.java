// Stand-in for the map SDK's internal co.s: a message parser.
package com.google.android.m4b.maps.co;

public interface s<T> { T parseFrom(byte[] b); }
