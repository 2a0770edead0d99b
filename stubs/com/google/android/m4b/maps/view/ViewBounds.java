// Stand-in for the map SDK's internal view.ViewBounds (opaque).
package com.google.android.m4b.maps.view;

public class ViewBounds {}
