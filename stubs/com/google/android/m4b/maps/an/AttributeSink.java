// Stand-in for the map SDK's internal an.AttributeSink: receives applied attributes.
package com.google.android.m4b.maps.an;

public interface AttributeSink {}
