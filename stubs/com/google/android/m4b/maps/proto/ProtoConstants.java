// Stand-in for the map SDK's internal proto.ProtoConstants.
package com.google.android.m4b.maps.proto;

public class ProtoConstants { public static final ProtoReader EMPTY_INPUT = new ProtoReader(new byte[0]); }
