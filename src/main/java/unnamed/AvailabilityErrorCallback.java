/*
 * Handles a dispatch fetch for AvailabilityService. A success hands the RideRequest to the
 * dispatch controller and refreshes the location reporter. A failure is reported to the controller
 * first, which decides what happens next.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.evdatia.driver.services.AvailabilityService;

import java.util.Map;

public class AvailabilityErrorCallback implements RequestCallback {

    final AvailabilityService service;

    public AvailabilityErrorCallback(AvailabilityService availabilityService) {
        this.service = availabilityService;
    }

    @Override
    public void onSuccess(Object object, int statusCode, Map<String, String> headers) {
        RideRequest request = (RideRequest) object;
        AvailabilityService.getDispatchController(service).onNewDispatch(request);
        AvailabilityService.refreshLocationReporter(service);
    }

    @Override
    public void onError(VolleyError responseBytes, Destination error, Map<String, String> headers) {
        AvailabilityService.getDispatchController(service).onDispatchError(error);

        // If the controller still holds a dispatch after the error, only the reporter is refreshed
        // and the retry count is left alone.
        if (AvailabilityService.getDispatchController(service).getDispatch() != null) {
            AvailabilityService.refreshLocationReporter(service);
        } else {
            // A count of 0, 1 or 2 is bumped. At 3 or more the load error is logged, and this
            // callback does not change the count.
            if (AvailabilityService.getRetryCount(service) < 3) {
                AvailabilityService.bumpRetryCount(service);
            } else {
                AvailabilityService.logDispatchLoadError(service);
            }
        }
    }

}
