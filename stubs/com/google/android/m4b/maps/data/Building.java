// Stand-in for the map SDK's internal data.Building: a building's shapes.
package com.google.android.m4b.maps.data;

public class Building { public final java.util.List<BuildingShape> shapes = new java.util.ArrayList<>(); public Iterable<BuildingShape> getShapes() { return shapes; } }
