/*
 * Finishes a dispatch request made by AvailabilityService. Both outcomes clear the service's
 * dispatch-requested flag, so it is never left set once a reply arrives. A non-null success is
 * passed on as a RideRequest.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.evdatia.driver.services.AvailabilityService;

import java.util.Map;

public class AvailabilityDriverCallback implements RequestCallback {

    final AvailabilityService service;

    public AvailabilityDriverCallback(AvailabilityService availabilityService) {
        this.service = availabilityService;
    }

    @Override
    public void onSuccess(Object response, int statusCode, Map<String, String> headers) {
        // This is cleared before the null check, so an empty response still resets the flag.
        AvailabilityService.setDispatchRequested(service, false);
        if (response != null) {
            // saves the dispatch object
            AvailabilityService.getDispatchController(service).onNewDispatch((RideRequest) response);
        }
    }

    @Override
    public void onError(VolleyError responseBytes, Destination error, Map<String, String> headers) {
        AvailabilityService.setDispatchRequested(service, false);
    }

}
