// Stand-in for the map SDK's internal level.IndoorLevel: a building's level, by key.
package com.google.android.m4b.maps.level;

public class IndoorLevel { private final Object key; public IndoorLevel(Object key) { this.key = key; } public Object getKey() { return key; } }
