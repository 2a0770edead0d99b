/*
 * Compares the server's registered device tokens with this device's push channel ID. It registers
 * that ID as an android token only when no entry matches, and it only logs errors.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.util.Log;

import com.urbanairship.UAirship;

import java.util.ArrayList;
import java.util.Map;

/**
 * The callback for getting the push device list.
 */
class PushDevicesCallback implements RequestCallback {
    final PushController controller;

    PushDevicesCallback(PushController controller) {
      this.controller = controller;
    }

    @Override
    public void onSuccess(Object results, int status, Map<String, String> headers) {

        String currentPushId = UAirship.shared().getPushManager().getChannelId();
        // The first match returns early, so no duplicate registration is sent. An empty list
        // always leads to registration.
        for (DeviceToken pushDeviceInfo : (ArrayList<DeviceToken>) results) {
            if (pushDeviceInfo.getToken().equals(currentPushId)) {
                return;
            }
        }
        String deviceType = "android";
        controller.pushRegistrar.addDeviceToken(currentPushId, deviceType);
    }

    @Override
    public void onError(VolleyError request, Destination statusCode, Map<String, String> headers) {
        Log.e("PushController", "Failed getting push devices. status code: " + statusCode.getPriority());
    }
}
