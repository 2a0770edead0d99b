// Stand-in for the map SDK's internal keys.LayerKey: identifies a render layer group.
package com.google.android.m4b.maps.keys;

public class LayerKey {}
