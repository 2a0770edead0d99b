package unnamed;

import android.content.Context;

/**
 * Goes off duty: PUT /drivers/me/offDuty. The callback may be null.
 */
public class LogoutTask extends ApiTask {

    public LogoutTask(RequestCallback listener, Context context, String token, String secret) {
        super(context, listener, 2, "https://live.rideservice.example/api/v1/drivers/me/offDuty", token, secret);
    }
}
