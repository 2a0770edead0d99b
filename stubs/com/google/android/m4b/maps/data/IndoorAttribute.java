// Stand-in for the map SDK's internal data.IndoorAttribute: a tile's indoor cell.
package com.google.android.m4b.maps.data;

public class IndoorAttribute { private final com.google.android.m4b.maps.model.FeatureId.CellKey cell; public IndoorAttribute(com.google.android.m4b.maps.model.FeatureId.CellKey cell) { this.cell = cell; } public com.google.android.m4b.maps.model.FeatureId.CellKey getCellKey() { return cell; } }
