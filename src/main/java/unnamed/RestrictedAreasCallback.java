/*
 * Feeds the restricted-area list returned by the server into RestrictedAreasController.setAreas;
 * failures are only logged.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.util.Log;

import java.util.ArrayList;
import java.util.Map;

class RestrictedAreasCallback implements RequestCallback {

    final RestrictedAreasController controller;

    RestrictedAreasCallback(RestrictedAreasController controller) {

        this.controller = controller;
    }

    @Override
    public void onSuccess(Object o, int responseCode, Map<String, String> responseHeaders) {

        ArrayList<ServiceArea> result = (ArrayList<ServiceArea>) o;

        // A null or empty list is ignored, so the areas already loaded or cached stay in place.
        if (result != null) {

            if (result.size() > 0) {

                controller.setAreas(result);
            }
        }
    }

    @Override
    public void onError(VolleyError request, Destination destination, Map<String, String> responseHeaders) {

        Log.w("AreasController",
                "Restricted areas request failed");
    }
};
