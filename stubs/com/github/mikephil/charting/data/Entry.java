// Stand-in for the charts library's Entry: a value's x index.
package com.github.mikephil.charting.data;

public class Entry {
    public final int xIndex;

    public Entry(int xIndex) { this.xIndex = xIndex; }
}
