// Stand-in for the map SDK's internal binder interface IPolygonDelegate.
package com.google.android.m4b.maps.model.internal;

public interface IPolygonDelegate extends android.os.IInterface {}
