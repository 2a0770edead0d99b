/*
 * Captures the List<ServiceArea> type for Gson by subclassing TypeToken;
 * RestrictedAreasController.loadAreas uses it to parse the cached area list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import java.util.List;

class RestrictedAreasTypeToken extends TypeToken<List<ServiceArea>> {

    final RestrictedAreasController controller;

    RestrictedAreasTypeToken (RestrictedAreasController controller) {

        this.controller = controller;
    }
};
