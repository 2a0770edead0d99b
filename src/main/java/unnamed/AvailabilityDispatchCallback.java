/*
 * Handles a request that returns a DriverInfo2 for AvailabilityService. A success goes to the
 * service's dispatch manager, and the retry counter is reset when the driver is busy. A failure
 * makes the service update the driver state.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.evdatia.driver.services.AvailabilityService;

import java.util.Map;

public class AvailabilityDispatchCallback implements RequestCallback {

    final AvailabilityService service;

    public AvailabilityDispatchCallback(AvailabilityService availabilityService) {
        this.service = availabilityService;
    }

    @Override
    public void onSuccess(Object object, int statusCode, Map<String, String> headers) {
        DriverInfo2 dispatch = (DriverInfo2) object;
        AvailabilityService.getDispatchManager(service).handleDispatch(dispatch);
        if (dispatch.getBusy()) {
            AvailabilityService.resetRetryCounter(service);
        }
    }

    @Override
    public void onError(VolleyError responseBytes, Destination error, Map<String, String> headers) {
        // On error the counter is reset whatever the driver's state, while success resets it only
        // for a busy driver.
        AvailabilityService.updateDriverState(service);
        AvailabilityService.resetRetryCounter(service);
    }

}
