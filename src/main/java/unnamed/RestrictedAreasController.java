/*
 * Tracks whether the device is inside any restricted area and tells a listener on each crossing.
 * Areas are loaded at construction from the restricted_areas entry in the areas preferences.
 * fetchAreas replaces them through its callback, which calls setAreas to store, cache and
 * re-evaluate the list. After start, every location from LocationRelay runs updateAreaState, which
 * compares the position with the areas and flips inArea. stop detaches both the location listener
 * and the area listener.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.util.Log;

import com.google.android.m4b.maps.LocationSource;
import com.google.android.m4b.maps.model.LatLng;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RestrictedAreasController implements LocationSource.OnLocationChangedListener {

    private Context context;
    private LocationRelay locationProvider;

    /**
     * Never null: initState, loadAreas and replaceAreas all assign a list, which is empty when
     * nothing is available.
     */
    private List<RestrictedAreaBounds> areas;

    /**
     * Set true with onAreaEntered and false with onAreaExited, so each crossing notifies once.
     */
    private boolean inArea;
    private Location lastLocation;

    private RestrictedAreaListener listener;

    public RestrictedAreasController(Context context, LocationRelay locationProvider) {

        RestrictedAreasController.this.locationProvider = locationProvider;

        // initState must run first because loadAreas reads the context it sets.
        initState(context);
        loadAreas();
    }

    public void start() {

        startLocationUpdates();
    }

    private void startLocationUpdates() {

        locationProvider.addListener(RestrictedAreasController.this);
    }

    private void stopLocationUpdates() {

        locationProvider.removeListener(RestrictedAreasController.this);
    }

    private void initState(Context context) {

        RestrictedAreasController.this.context = context;
        RestrictedAreasController.this.areas = new LinkedList<>();
        RestrictedAreasController.this.inArea = false;
        RestrictedAreasController.this.lastLocation = null;
        RestrictedAreasController.this.listener = null;
    }

    @Override
    public void onLocationChanged(Location location) {

        updateLocation(location);
    }

    public void updateLocation(Location location) {

        // Null fixes are ignored and leave lastLocation unchanged; the area state is updated
        // before the fix is stored.
        if (location != null) {

            updateAreaState(location);

            lastLocation = location;
        }
    }

    public void saveAreas(ArrayList<ServiceArea> result) {

        if (result != null) {

            final String areasKey = "restricted_areas";

            Gson areasJsonMapper = new Gson();

            // Gson writes the list as JSON, and apply stores it asynchronously.
            String areasJson = areasJsonMapper.toJson(result);

            SharedPreferences areasPrefs = context.getSharedPreferences("areas", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = areasPrefs.edit();

            editor.putString(areasKey, areasJson).apply();
        }
    }

    public void loadAreas() {

        SharedPreferences areasPrefs = context.getSharedPreferences("areas", Context.MODE_PRIVATE);

        final String areasKey = "restricted_areas";

        String areasJson = areasPrefs.getString(areasKey, null);

        // A missing or empty entry, or JSON that fails to parse or wrap, leaves an empty area
        // list.
        if (areasJson != null
                && !areasJson.isEmpty()) {

            // The subclass keeps the generic List<ServiceArea> type, so Gson builds ServiceArea
            // elements rather than maps.
            TypeToken<List<ServiceArea>> listType = new RestrictedAreasTypeToken(this);

            Type type = listType.getType();

            Gson jsonHelper = new Gson();

            try {

                List<ServiceArea> shallowAreas = (List<ServiceArea>) jsonHelper.fromJson(areasJson, type);

                areas = wrapAreas(shallowAreas);

            } catch (Exception ex) {

                Log.e("Ridely", "Loading areas from cache failed", ex);

                areas = new LinkedList<>();
            }

        } else {

            areas = new LinkedList<>();
        }
    }

    private void updateAreaState(Location location) {

        RestrictedAreaBounds area = findEntryAt(location);

        boolean entering = area != null;
        boolean exiting = !entering;

        boolean wasOutsideArea = !inArea;
        boolean wasInsideArea = inArea;

        // Example: with inArea false, a fix inside an area fires onAreaEntered; further fixes
        // inside, even in another area, fire nothing; the first fix outside every area fires
        // onAreaExited.
        if (entering
                && wasOutsideArea) {

            inArea = true;

            if (listener != null) {

                listener.onAreaEntered(area.area);
            }

        } else if (exiting
                && wasInsideArea) {

            inArea = false;

            if (listener != null) {

                listener.onAreaExited();
            }
        }
    }

    /**
     * Null before any non-null location arrives, or when the last location is outside every area.
     */
    public ServiceArea getCurrentArea() {

        return getAreaAt(lastLocation);
    }

    private ServiceArea getAreaAt(Location location) {

        RestrictedAreaBounds foundArea = findEntryAt(location);

        if (foundArea != null) {

            return foundArea.area;

        } else {

            return null;
        }
    }

    private RestrictedAreaBounds findEntryAt(Location location) {

        RestrictedAreaBounds foundArea = null;

        if (location != null) {

            LatLng latLng = new LatLng(location.getLatitude(),
                    location.getLongitude());

            // When areas overlap, the first match in list order is returned.
            for (RestrictedAreaBounds area : areas) {

                if (area.containsPoint(latLng)) {

                    foundArea = area;
                    break;
                }
            }
        }

        return foundArea;
    }

    public void setListener(RestrictedAreaListener listener) {

        this.listener = listener;
    }

    public void setAreas(ArrayList<ServiceArea> areas) {

        replaceAreas(areas);

        saveAreas(areas);

        // Re-evaluates against the last fix, so a new list can trigger enter or exit without
        // waiting for movement.
        if (lastLocation != null) {

            updateAreaState(lastLocation);
        }
    }

    private void replaceAreas(ArrayList<ServiceArea> areas) {

        this.areas = wrapAreas(areas);
    }

    private LinkedList<RestrictedAreaBounds> wrapAreas(List<ServiceArea> areas) {

        LinkedList<RestrictedAreaBounds> restrictedAreas = new LinkedList<>();

        // The list must be non-null; each element becomes a RestrictedAreaBounds in the same
        // order.
        for (ServiceArea area : areas) {

            RestrictedAreaBounds restrictedAreaBounds = new RestrictedAreaBounds(area);

            restrictedAreas.add(restrictedAreaBounds);
        }

        return restrictedAreas;
    }

    public void stop() {

        // Clearing the listener means a later start receives updates but notifies no one until
        // setListener is called again.
        stopLocationUpdates();
        clearListener();
    }

    private void clearListener() {

        this.listener = null;
    }

    public void fetchAreas(DriverInfo2 driverInfo) {

        // Does nothing without driver info; the request uses its API token and secret and
        // completes through RestrictedAreasCallback.
        if (driverInfo != null) {

            RequestCallback callback = new RestrictedAreasCallback(this);

            new RestrictedAreaList(context,
                    callback, driverInfo.getApiToken(),
                    driverInfo.getApiSecret()).enqueue();
        }
    }

}
