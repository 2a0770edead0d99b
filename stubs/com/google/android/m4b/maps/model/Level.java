// Stand-in for the map SDK's internal model.Level: an indoor level, by id.
package com.google.android.m4b.maps.model;

public class Level { private final Object id; public Level(Object id) { this.id = id; } public Object getId() { return id; } }
