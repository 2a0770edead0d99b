package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evdatia.driver.ZabKabDriverApplication;
import com.evdatia.driver.activities.MainActivity;

import java.util.Locale;

/**
 * Handles all of the server requests for
 * the app.
 */
public class WebRequestController {

    /**
     * The application root.
     */
    Context context;

    /**
     * The data store manager.
     */
    DriverSession session;

    /**
     * The setting manager.
     */
    private LocationRelay settings;

    /**
     * The configuration manager.
     */
    private DispatchController config;

    /**
     * The state manager.
     */
    DriverAppController driverState;

    /**
     * The api Token.
     */
    private String authToken;

    /**
     * The api ID.
     */
    private String driverId;

    /**
     * Construct the controller.
     *
     * @param context The application root.
     */
    public WebRequestController(Context context) {
        // Only the context is stored here. initControllers must run before any request that uses
        // session, settings or driverState.
        this.context = context;
    }

    /**
     * Init transient properties. Call this method after
     * application services are ready.
     */
    public void initControllers() {
        // The context itself, not its application context, must be a ZabKabDriverApplication, or
        // these casts throw.
        session = ((ZabKabDriverApplication) context).getAuthManager();
        settings = ((ZabKabDriverApplication) context).getConnectionManager();
        config = ((ZabKabDriverApplication) context).getSettingsManager();
        driverState = ((ZabKabDriverApplication) context).getAnalyticsManager();
    }

    /**
     * Set authenticated user context.
     *
     * @param info The authenticated driver info.
     */
    public void setUser(DriverInfo2 info) {
        // Both stay null until this runs. driverId is taken from getApiSecret.
        this.authToken = info.getApiToken();
        this.driverId = info.getApiSecret();
    }

    /**
     * Send a location update.
     *
     * @param latitude  The current latitude.
     * @param longitude The current longitude.
     * @param status    The current status.
     * @param flag      The flag sent with the update.
     */
    public void sendLocationUpdate(final double latitude,
                                   final double longitude, final int status, final int flag,
                                   double accuracy, double altitude) {
        // Busy is cleared before sending. LocationHeaderCallback sets it true again on success and
        // on every non-400 error.
        RequestCallback callback = new LocationHeaderCallback(this);
        session.getCurrentDispatch().setBusy(false);
        LocationHeaderRequest request;
        request = new LocationHeaderRequest(context,
                callback, authToken, driverId);
        int city = session.getCurrentDispatch().getCity();
        // Every value goes as a string, e.g. status 2 as "2". The city comes from the current
        // dispatch and the last value is always "0".
        request.setParams(String.valueOf(latitude), String.valueOf(longitude),
                String.valueOf(status),
                String.valueOf(flag), String.valueOf(city),
                String.valueOf(0));
        request.enqueue();
    }

    /**
     * Checks the app version with the server.
     *
     */
    public void checkVersion(RequestCallback callback) {
        // Sends this package's versionCode with client 0. If the package is not found, only the
        // stack trace is printed and nothing is sent.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int version = pInfo.versionCode;
            if (context != null) {
                int client = 0;
                new AppVersionChecker(context, callback, version, client, authToken, driverId).check();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Send a pickup update.
     *
     * @param callback  The event handler.
     * @param requestId The request to update.
     * @param latitude  The driver's latitude.
     * @param longitude The driver's longitude.
     * @param status    The status update.
     */
    public void sendTripUpdate(RequestCallback callback,
                               final int requestId, final double latitude,
                               final double longitude, final int status,
                               final int airportCode, final int wasOnTime,
                               final double distance, final double duration) {
        LocationUpdate update = new LocationUpdate(context, callback, settings,
                authToken, driverId, requestId);
        // Values go as strings, e.g. latitude 40.5 as "40.5". The last value is always "0".
        update.updateLocation(String.valueOf(latitude), String.valueOf(longitude),
                String.valueOf(status),
                String.valueOf(airportCode), String.valueOf(wasOnTime),
                String.valueOf(0));
        update.enqueue();
    }

    /**
     * Gets driver profile information.
     *
     * @param callback The handler to serve the request.
     */
    public void fetchDriverInfo(RequestCallback callback) {
        // Nothing is sent, and the callback never fires, until setUser has supplied both
        // credentials.
        if (authToken != null && driverId != null) {
            DriverProfileRequest request;
            request = new DriverProfileRequest(context, callback, authToken,
                    driverId);
            request.enqueue();
        }
    }

    /**
     * Sends driver profile information.
     *
     * @param callback    The handler to serve the request.
     * @param firstName   Driver's first name
     * @param lastName    Driver's last name
     * @param phoneNumber Driver's phone number.
     * @param licenseNumber  Driver's driving license number.
     * @param plateNumber  Driver's vehicle number plate number.
     * @param seatCount 	Driver's vehicle seat count
     * @param cabCompany    Driver's vehicle company name
     * @param cabModel  	Driver's vehicle model
     * @param cabNumber    Driver's vehicle number; not sent.
     * @param cabTypeEnum     Driver's vehicle type.
     * @param creditCardIsEnabled    Whether the vehicle accepts credit cards.
     * @param wheelChairsAvailable    Driver's vehicle number of wheelchairs available
     * @param wheelChairsAvailableIsEnabled    Whether the vehicle has wheelchairs available.
     *
     */
    public void sendDriverDetails(RequestCallback callback,final String firstName,
                                  final String lastName, final String phoneNumber,
                                  final String licenseNumber, final String plateNumber,
                                  final int seatCount, final String cabCompany,
                                  final int cabModel, final String cabNumber,
                                  final String cabTypeEnum,
                                  final boolean creditCardIsEnabled, final int wheelChairsAvailable,
                                  final int wheelChairCapacity, final boolean wheelChairsAvailableIsEnabled) {
        DriverProfileUpdate updateRequest = new DriverProfileUpdate(context, callback, authToken,
                driverId);
        // Numbers and flags are sent as their string forms, e.g. seatCount 4 as "4" and a true
        // flag as "true".
        updateRequest.updateProfile(firstName, lastName, phoneNumber, licenseNumber,
                plateNumber, String.valueOf(seatCount),
                cabCompany, String.valueOf(cabModel), String.valueOf(creditCardIsEnabled),
                cabTypeEnum, String.valueOf(wheelChairsAvailable),
                String.valueOf(wheelChairCapacity), String.valueOf(wheelChairsAvailableIsEnabled));
        updateRequest.enqueue();
    }


    /**
     * Sends driver status update.
     *
     * @param accept  Available == true, false for Unavailable
     */
    public void setAvailability(boolean accept) {
        // The outcome is ignored. The flag is sent as "true" or "false".
        RequestCallback callback = new SilentCallback(this);
        DriverProfileRequest2 request;
        request = new DriverProfileRequest2(context, callback, authToken,
                driverId);
        request.updateOnDuty(String.valueOf(accept));
        request.enqueue();
    }

    /**
     * Posts a device token to the server.
     *
     * @param gcmToken The device token.
     */
    public void addDeviceToken(String gcmToken, String token) {
        // Skipped silently, with no callback, until both credentials are set.
        if (authToken == null || driverId == null) {
            return;
        }
        RequestCallback callback = new AddDeviceTokenCallback(this);
        DeviceRegistration request = new DeviceRegistration(context,
                callback, authToken, driverId);
        request.submitDevice(gcmToken, token);
        request.enqueue();
    }

    /**
     * Delete a device token from the server.
     */
    public void deleteDeviceToken(String gcmToken) {
        // Unlike addDeviceToken, this sends even while the credentials are null.
        RequestCallback callback = new DeleteDeviceTokenCallback(this);
        DeviceUnregistration request = new DeviceUnregistration(context,
                callback, authToken, driverId, gcmToken);
        request.enqueue();
    }

    /**
     * Fetches registered devices.
     */
    public void fetchDriverStatus(RequestCallback callback) {
        DeviceList request = new DeviceList(context, callback, authToken,
                driverId);
        request.enqueue();
    }

    /**
     * Send check-in to the server.
     *
     * @param activity The current activity.
     * @param latitude The current latitude.
     * @param longitude The current longitude.
     * @param checkIn The type of update.
     */
    public void sendCheckin(MainActivity activity, double latitude,
                            double longitude, String checkIn) {
        // Takes no callback, and the request is built from the activity instead of the stored
        // context.
        MessagesRequest request = new MessagesRequest(activity, authToken, driverId,
                latitude, longitude, checkIn);
        request.enqueue();
    }

    /**
     * Fetches nearby rides.
     **/
    public void fetchNearbyRides(RequestCallback callback, double latitude, double longitude) {
        // Sent without the driver's credentials.
        NearbyRidesRequest request = new NearbyRidesRequest(context, callback, latitude, longitude);
        request.enqueue();
    }

    /**
     * Initiates a dispatch destination to the server.
     **/
    public DispatchDestination createTrip(RequestCallback callback, int type,
                       String address, double latitude,
                       double longitude) {
        // Returns the enqueued request so the caller keeps a handle on it.
        DispatchDestination request = new DispatchDestination(context, session,callback,
                authToken, driverId, type, address, latitude, longitude);
        request.enqueue();
        return request;
    }

    /**
     * Requests the verbiage for the device language.
     **/
    public void sendLanguage(RequestCallback callback) {
        // Uses the default locale's language code, e.g. "en" or "fr", so the verbiage follows the
        // device language.
        Locale currentLocale = Locale.getDefault();
        String language = currentLocale.getLanguage();
        VerbiageRequest request = new VerbiageRequest(context, callback, language);
        request.enqueue();
    }

    /**
     * Fetches environment settings.
     **/
    public void fetchSettings(RequestCallback callback) {
        DashboardRequest dashboardRequest = new DashboardRequest(context, callback, authToken, driverId);
        dashboardRequest.enqueue();
    }

    /**
    * Indicates whether the device is connected.
    **/
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A connecting network also counts, so true does not mean the connection has finished.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
