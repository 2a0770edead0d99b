// Stand-in for the map SDK's internal bj.AttributeKey (its constants are not in the sources).
package com.google.android.m4b.maps.bj;

public enum AttributeKey {}
