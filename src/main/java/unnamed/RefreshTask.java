package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Fetches the dispatch the driver holds: GET /dispatchOperations/current; none (id 0) gives null.
 */
public class RefreshTask extends ApiTask {

    public RefreshTask(Context context, RequestCallback listener, String token, String secret) {
        super(context, listener, 0, "https://api.dispatch.example/api/v1/dispatchOperations/current", token, secret);
    }

    @Override
    Object parse(JSONObject response) {
        RideRequest ride = new RideRequest();
        ride.populateFromJson(response);
        return ride.getId() != 0 ? ride : null;
    }
}
