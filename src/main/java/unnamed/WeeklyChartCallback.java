/*
 * Handles the weekly stats response: a non-null result is shown as stats with the driver's full
 * name, id and week range, then drawn as the chart. The progress indicator is hidden on success,
 * on a null result and on error.
 */
package unnamed;

import com.android.volley.VolleyError;
import java.util.Map;

class WeeklyChartCallback implements RequestCallback {
    final WeeklyChartPresenter owner;

    WeeklyChartCallback(WeeklyChartPresenter chartPresenter) {
        owner = chartPresenter;
    }

    @Override
    public void onSuccess(Object object, int i, Map<String, String> map) {
        if (object != null) {
            String name = owner.driverSession.getCurrentDispatch().getFirstName() + " " + owner.driverSession.getCurrentDispatch().getLastName();
            String driverID = owner.driverSession.getCurrentDispatch().getDriverId()+"";
            owner.activity.showStats((RideRecord) object, name, driverID, owner.formatWeekRange());
            owner.showWeeklyChart((RideRecord) object);

        }
        owner.activity.hideProgress();
    }

    @Override
    public void onError(VolleyError apiRequest, Destination destination, Map<String, String> map) {
        owner.activity.hideProgress();
    }
}
