// Stand-in for the charts library's BarDataSet: entries, label and their look.
package unnamed;

import android.graphics.Color;
import com.github.mikephil.charting.data.BarEntry;
import java.util.List;

public class BarChartDataSet {
    public final List<BarEntry> entries;
    final String label;
    public int[] colors = {Color.GRAY};
    public float barSpacePercent = 15;
    int valueTextColor = Color.BLACK;
    LabelFormatter formatter;

    public BarChartDataSet(List<BarEntry> entries, String label) { this.entries = entries; this.label = label; }

    public void setValueTextColor(int c) { valueTextColor = c; }

    public void setBarSpacePercent(float p) { barSpacePercent = p; }

    public void setValueFormatter(LabelFormatter f) { formatter = f; }

    public void setColors(int[] c) { colors = c; }
}
