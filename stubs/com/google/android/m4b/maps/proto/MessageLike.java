// Stand-in for the map SDK's internal proto.MessageLike: co.p under a readable name.
package com.google.android.m4b.maps.proto;

public interface MessageLike extends com.google.android.m4b.maps.co.p {}
