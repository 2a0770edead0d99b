// Stand-in for the map SDK's internal binder interface IPolylineDelegate.
package com.google.android.m4b.maps.model.internal;

public interface IPolylineDelegate extends android.os.IInterface {}
