// Stand-in for the map SDK's internal sort.Sorter.
package com.google.android.m4b.maps.sort;

public interface Sorter { void sort(IndexedArray a, int from, int toInclusive); }
