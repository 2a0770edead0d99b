// Stand-in for the map SDK's internal proto.MessageParser: co.s under a readable name.
package com.google.android.m4b.maps.proto;

public interface MessageParser<T> extends com.google.android.m4b.maps.co.s<T> {}
