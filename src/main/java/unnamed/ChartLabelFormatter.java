/*
 * Formats chart value labels: a nonzero value is shown truncated to a whole number, so 3.7 becomes
 * "3", and zero gives an empty label.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;

class ChartLabelFormatter implements LabelFormatter {
    final WeeklyChartPresenter owner;

    ChartLabelFormatter(WeeklyChartPresenter chartPresenter) {
        owner = chartPresenter;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int position, ViewPortHandler viewHandler) {
        return value!=0?String.valueOf((int) value):"";
    }
}
