// Stand-in for the map SDK's internal sort.InsertionSorter.
package com.google.android.m4b.maps.sort;

public final class InsertionSorter implements Sorter {
    private static final Sorter I = new InsertionSorter();
    public static Sorter getInstance() { return I; }
    public void sort(IndexedArray a, int from, int to) {
        for (int i = from + 1; i <= to; i++) for (int j = i; j > from && a.less(j, j - 1); j--) a.swap(j, j - 1);
    }
}
