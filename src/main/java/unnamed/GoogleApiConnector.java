/*
 * Wraps one GoogleApiClient and connects it only while callers hold requests: addRequest connects
 * when a request is added and the client is down, and removeRequest disconnects once the last one
 * leaves. Connection events are relayed to registered ConnectionListeners. The first failure
 * stores its ConnectionResult, sets resolving and shows a notification that opens MainActivity. An
 * activity must then call resolveConnection and pass its results to handleActivityResult, which
 * clears resolving and reconnects on success. While resolving, connect does nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.evdatia.driver.R;
import com.evdatia.driver.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiConnector implements
        ConnectionCallbacks,
        OnConnectionFailedListener {
    private final Context context;
    private final AnalyticsTracker driverCallback;
    private GoogleApiClient apiClient;
    private List<ConnectionListener> listeners;
    private List<Object> pendingRequests;
    /**
     * Request code used for both the resolution and the error dialog; handleActivityResult reacts
     * only to this code.
     */
    private int resolutionRequestCode = 314;
    private ConnectionResult connectionResult;
    /**
     * Set by the first failure and cleared only in handleActivityResult or when the resolution
     * intent cannot be sent; while set it blocks connect and later failure notifications.
     */
    private boolean resolving = false;
    private boolean connected;

    public GoogleApiConnector(Context context, AnalyticsTracker disController) {
        this.context = context;
        this.driverCallback = disController;
        initLists();
        buildApiClient();
    }

    private void initLists() {
        listeners = new ArrayList<ConnectionListener>();
        pendingRequests = new ArrayList<Object>();
        connected = false;
    }

    private void buildApiClient() {
        apiClient = new GoogleApiClient.Builder(context)
                .addApi(ApiHolder.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    public void connect() {
        if (!resolving) {
            apiClient.connect();
        }
    }

    /**
     * Listeners get onStopped even if the client never connected, and connected is cleared either
     * way.
     */
    public void disconnect() {
        if (apiClient != null) {
            apiClient.disconnect();
        }
        connected = false;
        if (listeners != null) {
            for (ConnectionListener listener : listeners) {
                listener.onStopped();
            }
        }
    }

    @Override
    public void onConnected(Bundle payload) {
        connected = true;
        for (ConnectionListener listener : listeners) {
            listener.onReady();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // connected is left as it is on suspension, so addRequest does not call connect until a
        // failure or disconnect clears it.
        for (ConnectionListener listener : listeners) {
            listener.onSuspended();
        }
        Notifications.showDriverPrompt(context, 457,
                context.getString(R.string.google_disconnect_warning),
                context.getString(R.string.google_disconnected),
                SoundPlayer.getSoundUri(context,
                        DriverEvent.DriverImmediate));
        driverCallback.trackGoogleDisconnected();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        connected = false;
        for (ConnectionListener listener : listeners) {
            listener.onFailed();
        }
        // Later failures while a resolution is pending only reach listeners, so the stored result
        // stays the first one.
        if (!resolving) {
            connectionResult = result;
            resolving = true;
            Intent intent = MainActivity.createDefaultIntent(context);

            Notifications.showIntentNotification(context, intent,
                    context.getString(R.string.google_connect_warning),
                    context.getString(R.string.google_connection_failed),
                    SoundPlayer.getSoundUri(context,
                            DriverEvent.DriverImmediate));

            driverCallback.trackGoogleConnectionFailed();
        }


    }

    public void resolveConnection(Activity activity) {

        // If we are resolving an error and have have a connection result
        if (resolving) {
            // A result with a resolution can be fixed by an activity the library starts; its
            // outcome comes back to the activity's onActivityResult with this request code.
            if (connectionResult.hasResolution()) {
                try {
                    // Show the resolution Dialog
                    connectionResult.startResolutionForResult(activity, resolutionRequestCode);
                } catch (IntentSender.SendIntentException e) {

                    // There was an error sending the resolution Intent
                    resolving = false;

                    // resolving was just cleared, so this retries only when requests are pending
                    // and the client is not connected.
                    if (pendingRequests.size() > 0 && !connected && !resolving) {
                        this.connect();
                    }
                }
            } else {
                // If there is no resolution, use the default error dialog
                Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(activity,
                        connectionResult.getErrorCode(), resolutionRequestCode);

                // Without a resolution, resolving stays true, so connect stays blocked until
                // handleActivityResult runs.
                if (dialog != null) {
                    dialog.show();
                }
            }
        }else{
            if (pendingRequests.size() > 0 && !connected && !resolving) {
                this.connect();
            }
        }
    }

    public int handleActivityResult(Activity activity, int requestCode,
            int resultCode, Intent intent) {

        // Other request codes are left alone and get -1; for this code any result clears
        // resolving, and only RESULT_OK reconnects.
        if (requestCode == resolutionRequestCode) {
            resolving = false;

            if (resultCode == Activity.RESULT_OK) {
                apiClient.connect();

                return Activity.RESULT_OK;
            }
            return resultCode;
        }
        return -1;
    }

    public void addListener(ConnectionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectionListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    /**
     * A duplicate is stored once, but the connect check runs on every call.
     */
    public void addRequest(Object request) {
        if (!pendingRequests.contains(request)) {
            pendingRequests.add(request);
        }
        if (pendingRequests.size() > 0 && !connected && !resolving) {
            this.connect();
        }
    }

    public void removeRequest(Object request) {
        if (pendingRequests.contains(request)) {
            pendingRequests.remove(request);
            // Disconnects only on the last removal while connected; removing an unknown request
            // does nothing.
            if (pendingRequests.size() == 0 && connected) {
                disconnect();
            }
        }
    }
}
