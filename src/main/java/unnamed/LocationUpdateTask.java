package unnamed;

import android.content.Context;

/**
 * Goes on duty: PUT /drivers/me/onDuty, with {latitude, longitude} when a location is known.
 */
public class LocationUpdateTask extends ApiTask {

    public LocationUpdateTask(Context context, DispatchRequestCallback listener, String token, String secret) {
        super(context, listener, 2, "https://live.rideservice.example/api/v1/drivers/me/onDuty", token, secret);
    }

    public void setLocation(double latitude, double longitude) {
        setBody("latitude", latitude, "longitude", longitude);
    }
}
