// Stand-in for the map SDK's internal indoor.SelectionOverlay: the highlight of a selected indoor tile.
package com.google.android.m4b.maps.indoor;

public class SelectionOverlay implements com.google.android.m4b.maps.data.RenderOverlay {}
