// Stand-in for the charts library's BarData: the x labels and the data sets.
package unnamed;

import java.util.List;

public class BarChartData {
    public final List<String> xVals;
    public final List<BarChartDataSet> dataSets;

    public BarChartData(List<String> xVals, List<BarChartDataSet> dataSets) { this.xVals = xVals; this.dataSets = dataSets; }
}
