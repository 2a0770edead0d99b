// Stand-in for the map SDK's internal proto.WireTypes.
package com.google.android.m4b.maps.proto;

public class WireTypes { public enum FieldKind { MESSAGE } }
