package com.google.android.m4b.maps.proto;

/**
 * A marker interface with no members, so implementing it requires no methods.
 */
public interface Result2 {}
