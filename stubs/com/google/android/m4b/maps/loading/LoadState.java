// Stand-in for the map SDK's internal loading.LoadState.
package com.google.android.m4b.maps.loading;

public enum LoadState { INITIAL }
