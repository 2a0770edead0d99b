/*
 * The constructor builds one uncached JSON request, and execute sends it with a 10 s timeout and
 * one retry on the secondary queue. The handler turns the points array into LatLngs and reports to
 * the LocationCallback.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.m4b.maps.model.LatLng;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Route between two points: GET /directions?origin=lat,lng&destination=lat,lng&mode= answers
 * {"points": [[lat, lng], ...]}; the callback gets the points and the route's end.
 */
public class DirectionsRequest {
    private Context context;
    private JsonObjectRequest request;

    public DirectionsRequest(Context context, LocationCallback callback, double fromLat, double fromLng,
                             double toLat, double toLng, String mode) {
        this.context = context;
        request = new JsonObjectRequest("https://live.rideservice.example/api/v1/directions?origin=" + fromLat + "," + fromLng
                + "&destination=" + toLat + "," + toLng + "&mode=" + mode, null, response -> {
            ArrayList<LatLng> points = new ArrayList<>();
            JSONArray list = response.optJSONArray("points");
            // A missing points array leaves the list empty, and the handler then reports that as a
            // failure.
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONArray p = list.optJSONArray(i);
                points.add(new LatLng(p.optDouble(0), p.optDouble(1)));
            }
            // An empty route becomes an error, so onLocationsLoaded never receives a list without
            // an end point.
            if (points.isEmpty()) callback.onFailure(new VolleyError("no route"));
            else callback.onLocationsLoaded(points, points.get(points.size() - 1).latitude, points.get(points.size() - 1).longitude);
        }, callback::onFailure);
        request.setShouldCache(false);
    }

    public void execute() {
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        RequestQueueManager.getInstance(context).addToSecondaryQueue(request);
    }
}
