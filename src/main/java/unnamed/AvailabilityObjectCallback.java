/*
 * Handles a RideRequest reply for AvailabilityService. On success, and also on error, it turns the
 * service's updates back on.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.evdatia.driver.services.AvailabilityService;

import java.util.Map;

public class AvailabilityObjectCallback implements RequestCallback {

    final AvailabilityService service;

    public AvailabilityObjectCallback(AvailabilityService availabilityService) {
        this.service = availabilityService;
    }

    @Override
    public void onSuccess(Object object, int statusCode, Map<String, String> headers) {
        RideRequest request = (RideRequest) object;
        // A null request or an id of 0 is ignored. A request is forwarded only when its id differs
        // from the controller's last dispatch id: last id 42 with response id 42 skips
        // requestDispatch.
        if (request != null && request.getId() != 0) {
            DispatchController dispatchController = AvailabilityService.getDispatchController(service);
            if (dispatchController.getLastDispatchId() != request.getId()) {
                dispatchController.requestDispatch(request);
            }
        }
        // This runs on every success path, including ignored and repeated responses.
        AvailabilityService.setUpdatesAllowed(service, true);
    }

    @Override
    public void onError(VolleyError responseBytes, Destination error, Map<String, String> headers) {
        AvailabilityService.setUpdatesAllowed(service, true);
    }

}
