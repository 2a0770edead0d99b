/*
 * Handles the reply to a request made for AutomaticUnavailableIntentService. On success the
 * DriverInfo2 is stored as the service's driver state and the service's command is run. Errors do
 * nothing.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.evdatia.driver.services.AutomaticUnavailableIntentService;

import java.util.Map;

public class AutoUnavailableCallback implements RequestCallback {

    final AutomaticUnavailableIntentService service;

    public AutoUnavailableCallback(AutomaticUnavailableIntentService automaticUnavailableIntentService) {
        this.service = automaticUnavailableIntentService;
    }

    @Override
    public void onSuccess(Object response, int statusCode, Map<String, String> headers) {
        AutomaticUnavailableIntentService.setDriverState(service, (DriverInfo2) response);
        // The state is checked through the service's getter after it is stored, so a null response
        // stores null and skips runCommand.
        if (AutomaticUnavailableIntentService.getDriverState(service) != null) {
            AutomaticUnavailableIntentService.runCommand(service);
        }
    }

    @Override
    public void onError(VolleyError request, Destination error, Map<String, String> headers) {
        // no-op
    }

}
