/*
 * Loads the driver's weekly ride record as soon as it is created and turns it into a stacked bar
 * chart. The constructor shows progress and starts the fetch; WeeklyChartCallback then calls
 * formatWeekRange and showWeeklyChart and hides progress. Bars are labeled with the weekdays from
 * buildDayLabels, ending with today.
 */
package unnamed;

import android.graphics.Color;

import com.github.mikephil.charting.data.BarEntry;
import com.evdatia.driver.R;
import com.evdatia.driver.ZabKabDriverApplication;
import com.evdatia.driver.activities.DashboardActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WeeklyChartPresenter {

    DashboardActivity activity;
    private WebRequestController rideRepository;
    DriverSession driverSession;

    public WeeklyChartPresenter(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
        initDependencies();
        subscribeToRides();
    }

    private void initDependencies() {
        rideRepository = ((ZabKabDriverApplication) activity.getApplication()).getNotificationManager();
        driverSession = ((ZabKabDriverApplication) activity.getApplication()).getAuthManager();
    }

    private void subscribeToRides() {
        WeeklyChartCallback callback = new WeeklyChartCallback(this);
        activity.showProgress();
        rideRepository.fetchSettings(callback);
    }

    final void showWeeklyChart(RideRecord rides) {
        ArrayList<String> labels = buildDayLabels();
        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        ArrayList<Float> floats = new ArrayList<Float>();
        // One stacked bar per stop, at x position i, with three segments in order: duration in
        // minutes, distance in metres and fare; the three colors below apply to those segments in
        // the same order.
        for (int i = 0; i < rides.getStops().size(); i++) {
            RideStop item = (RideStop) rides.getStops().get(i);
            // The list is reused across stops, so it is cleared before each stop's three values
            // are added.
            floats.clear();
            floats.add((float) item.getDurationMinutes());
            floats.add((float) item.getDistanceMeters());
            floats.add((float) item.getFare());
            float[] arrayFloats = new float[floats.size()];
            for (int j=0; j<floats.size(); j++)
            {arrayFloats[j] = floats.get(j);}
            entries.add(new BarEntry(arrayFloats, i, String.valueOf(i)));
        }
        BarChartDataSet dataset = new BarChartDataSet(entries, "");
        dataset.setValueTextColor(Color.WHITE);
        dataset.setBarSpacePercent(24.0F);
        // The chart label formatter leaves zero segments without a label.
        dataset.setValueFormatter(new ChartLabelFormatter(this));
        dataset.setColors(new int[] {
                activity.getResources().getColor(R.color.label_date_tint),
                activity.getResources().getColor(R.color.label_text_sub),
                activity.getResources().getColor(R.color.orangeRed)});
        ArrayList<BarChartDataSet> dataSets = new ArrayList<BarChartDataSet>();
        dataSets.add(dataset);
        // Labels and entries are matched by position, so the bar at x position i sits under label
        // i.
        BarChartData chartData = new BarChartData(labels, dataSets);
        activity.showChart(chartData);
    }

    // Labels for the six previous days, followed by today
    private ArrayList<String> buildDayLabels() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        String[] weekDays = {"S", "M", "T", "W", "Th", "F", "S"};
        ArrayList<String> labels = new ArrayList<String>();
        for (int i = 7; i > 1; i--) {
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Example: on a Wednesday (4), i
            // = 7 gives -3, wrapped to 4, "Th", six days ago; i = 2 gives 2, "T", yesterday.
            int index = calendar.get(Calendar.DAY_OF_WEEK) - i;
            if (index < 0) {
                index += 7;
            }
            labels.add(weekDays[index]);
        }
        labels.add("TODAY");
        return labels;
    }

    // 604800000 ms is seven days
    final String formatWeekRange() {
        // A single Date is used for both ends, so they come from the same instant.
        Date d = new Date();
        // Produces "(MM/dd - MM/dd)", with the day seven days earlier first and today second, in
        // the default locale and time zone.
        return "(" + new SimpleDateFormat("MM/dd").format(new Date(d.getTime() - 604800000)) + " - " + new SimpleDateFormat("MM/dd").format(d) + ")";
    }
}
