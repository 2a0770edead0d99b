// Stand-in for the map SDK's internal gesture.Decision: a handler's answer to a touch history.
package com.google.android.m4b.maps.gesture;

public enum Decision { YES, NO, MAYBE }
