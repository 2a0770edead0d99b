// Stand-in for the map SDK's internal binder interface ObjectWrapper.
package com.google.android.m4b.maps.wrapper;

public interface ObjectWrapper extends android.os.IInterface {}
