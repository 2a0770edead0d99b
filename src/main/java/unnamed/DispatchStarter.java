/*
 * Builds one request or task object per call, hands it the context and the stored session token
 * and secret, and starts it at once; outcomes come back only through the callback passed in.
 * setSession copies the credentials from a DriverInfo2, and every later call uses the last pair
 * copied, so calls made before any setSession pass null credentials. Most methods forward an
 * operation id unchanged.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

/*
 * Issues API requests with the current driver's credentials.
 */
public class DispatchStarter {
    private Context context;
    private String sessionToken;
    private String sessionSecret;

    public DispatchStarter(Context newContext) {
        context = newContext;
    }

    /**
     * Both credentials are overwritten on every call, so a later driver replaces the earlier one;
     * nothing here clears them.
     */
    public void setSession(DriverInfo2 driver) {
        sessionToken = driver.getApiToken();
        sessionSecret = driver.getApiSecret();
    }

    /**
     * maxInterval goes straight to AcceptRequest; it is not range-checked or converted here.
     */
    public void startPoll(RequestCallback callback, int maxInterval) {
        AcceptRequest request = new AcceptRequest(context, callback,
                sessionToken, sessionSecret, maxInterval);
        request.enqueue();
    }

    /**
     * Builds the same request with the same arguments as requestDispatch; only the start call
     * differs, enqueueOnce here against enqueue there.
     */
    public void requestDispatchOnce(RequestCallback callback, int opId) {
        new DispatchRequest(context, callback, sessionToken, sessionSecret,
                opId).enqueueOnce();
    }

    public void requestDispatch(RequestCallback callback, int opId) {
        new DispatchRequest(context, callback, sessionToken, sessionSecret,
                opId).enqueue();
    }

    public void fetchDispatchOperation(RequestCallback callback) {
        new DispatchOperationFetch(context, callback, sessionToken,
                sessionSecret).enqueue();
    }

    /**
     * Cancel and confirm start their requests with send(), where most other calls here use
     * enqueue() or execute().
     */
    public void cancelDispatch(RequestCallback callback, int opId) {
        new DispatchCancelRequest(context, callback, sessionToken,
                sessionSecret, opId).send();
    }

    public void confirmDispatch(RequestCallback callback, int opId) {
        new DispatchConfirmRequest(context, callback, sessionToken,
                sessionSecret, opId).send();
    }

    public void updateLocation(DispatchRequestCallback callback,
            Location location) {
        LocationUpdateTask task = new LocationUpdateTask(context, callback,
                sessionToken, sessionSecret);
        // A null location still runs the task, just without coordinates set on it.
        if (location != null) {
            task.setLocation(location.getLatitude(), location.getLongitude());
        }
        task.execute();
    }

    public void logout(RequestCallback callback) {
        new LogoutTask(callback, context, sessionToken, sessionSecret).execute();
    }

    public void report(RequestCallback callback, int opId) {
        new ReportTask(context, callback, sessionToken, sessionSecret, opId)
            .execute();
    }

    public void requestImmediate(RequestCallback callback, int opId) {
        new ImmediateRequest(context, callback, sessionToken, sessionSecret,
                opId).enqueue();
    }

    public void requestPickup(RequestCallback callback, int opId) {
        new PickupRequest(context, callback, sessionToken, sessionSecret, opId)
            .enqueue();
    }

    public void completeRide(RequestCallback callback, int opId){
        new CompleteRequest(context, callback, sessionToken, sessionSecret, opId)
                .enqueue();
    }

    public void refresh(RequestCallback callback) {
        new RefreshTask(context, callback, sessionToken, sessionSecret).execute();
    }

    public void submitFare(RequestCallback callback, double latitude,
            double longitude, int fare, int opId) {
        FareRequest req = new FareRequest(context, callback, sessionToken,
                sessionSecret, opId);
        // Numbers are sent as their Java string forms, so a fare of 1500 becomes "1500" and a
        // latitude of 40.5 becomes "40.5".
        req.submitFare(String.valueOf(latitude), String.valueOf(longitude),
                String.valueOf(fare));
        req.enqueue();
    }

    public void submitEta(RequestCallback callback, int opId, long eta) {
        EtaUpdate req = new EtaUpdate(context, callback, sessionToken,
                sessionSecret, opId);
        // The eta goes out as the decimal string of the long given, e.g. 300 becomes "300"; no
        // unit conversion happens here.
        req.submitEta(String.valueOf(eta));
        req.enqueue();
    }
}
