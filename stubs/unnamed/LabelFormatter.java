// Stand-in for the charts library's ValueFormatter.
package unnamed;

import com.github.mikephil.charting.data.Entry;

public interface LabelFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
