/*
 * Handles a DriverInfo2 reply for RebootBroadcastReceiver. When the driver is busy, a LogoutTask
 * starts with the receiver's context and the driver's API token and secret. Non-busy replies and
 * errors do nothing.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.evdatia.driver.services.RebootBroadcastReceiver;

import java.util.Map;

public class RebootCallback implements RequestCallback {

    final RebootBroadcastReceiver receiver;

    public RebootCallback(RebootBroadcastReceiver rebootBroadcastReceiver) {
        this.receiver = rebootBroadcastReceiver;
    }

    @Override
    public void onSuccess(Object object, int statusCode, Map<String, String> headers) {
        DriverInfo2 dispatch = (DriverInfo2) object;
        if (dispatch.getBusy()) {
            new LogoutTask(null, RebootBroadcastReceiver.getContext(receiver),
                    dispatch.getApiToken(), dispatch.getApiSecret()).execute();
        }
    }

    @Override
    public void onError(VolleyError responseBytes, Destination requestDetails, Map<String, String> headers) {
    }

}
