package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Starts a location session: POST /locations with the body of PUT /locations/{id}; the reply's
 * id is the LocationHeader.
 */
public class LocationHeaderRequest extends ApiTask {

    public LocationHeaderRequest(Context context, RequestCallback listener, String token, String secret) {
        super(context, listener, 1, "https://live.rideservice.example/api/v1/locations", token, secret);
    }

    /** Latitude, longitude, driver id, cab type, city, last value, as in LocationUpdate. */
    public void setParams(String... p) {
        setBody("a", Double.valueOf(p[0]), "b", Double.valueOf(p[1]), "c", Integer.valueOf(p[2]),
                "d", Integer.valueOf(p[3]), "e", Float.valueOf(p[4]), "f", Float.valueOf(p[5]));
    }

    @Override
    Object parse(JSONObject response) {
        LocationHeader header = new LocationHeader();
        header.setLocationHeaderId(response.optInt("id", Integer.MIN_VALUE));
        return header;
    }
}
