// Stand-in for the map SDK's internal proto.InvalidProtoException: co.l under a readable name.
package com.google.android.m4b.maps.proto;

public class InvalidProtoException extends com.google.android.m4b.maps.co.l {
    public InvalidProtoException(String m) { super(m); }
    public Throwable setUnfinishedMessage(Object msg) { return a(msg); }
}
