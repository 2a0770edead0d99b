/*
 * A marker interface with no members, so implementing it requires no methods.
 */
package com.google.android.m4b.maps.proto;

public interface Payload {}
