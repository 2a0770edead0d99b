// Stand-in for the charts library's BarEntry: the stacked values of one bar.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public final float[] vals;
    final String label;

    public BarEntry(float[] vals, int xIndex, String label) { super(xIndex); this.vals = vals; this.label = label; }
}
