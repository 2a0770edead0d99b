// Stand-in for the map SDK's internal sort.IndexedArray: what a Sorter orders.
package com.google.android.m4b.maps.sort;

public interface IndexedArray { boolean less(int i, int j); void swap(int i, int j); }
