// Stand-in for the map SDK's internal data.BuildingShape.
package com.google.android.m4b.maps.data;

public class BuildingShape { private final com.google.android.m4b.maps.model.FeatureId id; public BuildingShape(com.google.android.m4b.maps.model.FeatureId id) { this.id = id; } public com.google.android.m4b.maps.model.FeatureId getFeatureId() { return id; } }
