// Stand-in for the map SDK's internal proto.DefaultParser: co.c under a readable name.
package com.google.android.m4b.maps.proto;

public class DefaultParser<T> extends com.google.android.m4b.maps.co.c<T> implements MessageParser<T> { public DefaultParser(T d) { super(d); } }
