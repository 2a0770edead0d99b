/*
 * Drives the offline banner and error message on MainActivity from Otto bus events about internet
 * and service reachability. Two flags are kept, internetAvailable and serviceConnected.
 * updateOfflineBanner shows the banner when either flag is false and hides it when both are true.
 * The constructor registers on the bus, so unregister2 must be called to stop delivery. When the
 * service drops, checkConnectivity refreshes the internet flag, and then either a new availability
 * check or an error message follows.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.evdatia.driver.R;
import com.evdatia.driver.activities.MainActivity;

public class ConnectionStatusPresenter implements ControllerListener {

    /**
     * The events status is set by local connectiviy and
     * service status.
     */

    protected LoadingIndicator loadingIndicator;
    protected String errorMessage;

    protected boolean internetAvailable = false;
    protected boolean serviceConnected = false;

    private boolean firstRun = true;

    private boolean debugMode = false;

    MainActivity activity;

    public ConnectionStatusPresenter(MainActivity activity) {

        ConnectionStatusPresenter.this.activity = activity;

        BusProvider.getBus().register(ConnectionStatusPresenter.this);
    }

    public void unregister2() {

        BusProvider.getBus().unregister(ConnectionStatusPresenter.this);
    }

    @Subscribe
    public void onInternetConnectionUnavailable(InternetUnavailableEvent event) {

        internetAvailable = false;

        updateOfflineBanner();

        activity.getNavigator().dismissLoading();
    }

    @Subscribe
    public void onInternetConnectionAvailable(InternetAvailableEvent event) {

        internetAvailable = true;

        updateOfflineBanner();
    }

    @Subscribe
    public void onServiceUnavailable(RequestOptions event) {

        // Ignored unless the service was last seen connected or the event is persistent, so
        // repeated non-persistent failures do not reset navigation twice.
        if(serviceConnected
                || event.isPersistent()) {

            // Runs before serviceConnected is cleared because checkConnectivity may call
            // onCleared, which sets serviceConnected to true; the next line then forces it back to
            // false.
            checkConnectivity();

            serviceConnected = false;

            updateOfflineBanner();

            activity.getNavigator().dismissLoading();
            activity.getNavigator().reset();

            if(internetAvailable
                    || event.isPersistent()) {

                // With the event enabled and no stored error, a fresh availability check is
                // queued; otherwise the stored, cached or default error text is shown.
                if(event.isEnabled()
                        && errorMessage == null) {

                    refreshServiceStatus(true);

                } else {

                    showErrorMessage(getErrorMessage());
                }
            }
        }
    }

    @Subscribe
    public void onServiceConnectionActive(RefreshEvent event) {

        // onCleared sets both flags true and refreshes the banner.
        onCleared();

        if(!serviceConnected) {

            serviceConnected = true;

            updateOfflineBanner();

            clearErrorMessage();
        }
    }

    public void showErrorMessage(String message) {

        activity.getNavigator().showMessageOnUi(message);
    }

    @Override
    public void onCleared() {

        internetAvailable = true;
        serviceConnected = true;

        updateOfflineBanner();
    }

    @Override
    public void onReset() {

        internetAvailable = false;

        updateOfflineBanner();

        // runOnUiThread runs the reset task at once when called on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread(new ListenerResetTask(ConnectionStatusPresenter.this));
    }

    protected void updateOfflineBanner() {

        if (!internetAvailable
                || !serviceConnected) {

            showOfflineBanner();

        } else if (internetAvailable
                && serviceConnected) {

            hideOfflineBanner();
        }
    }

    private void hideOfflineBanner() {

        // Checking visibility first avoids posting a task when the banner is already in the wanted
        // state.
        if (activity.getNoInternetHint().getVisibility() != View.GONE) {

            activity.runOnUiThread(new HideOverlayTask(ConnectionStatusPresenter.this));
        }
    }

    private void showOfflineBanner() {

        if (activity.getNoInternetHint().getVisibility() != View.VISIBLE) {

            activity.runOnUiThread(new ShowOverlayTask(ConnectionStatusPresenter.this));
        }
    }

    /**
     * Returns the current network check and, only when it disagrees with internetAvailable, calls
     * onReset or onCleared to bring the flags and banner in line.
     */
    public boolean checkConnectivity() {

        boolean result;

        boolean networkAvailable = WebRequestController.isNetworkAvailable(activity);

        if (!networkAvailable) {

            result = false;

            if (internetAvailable) {

                onReset();

                updateOfflineBanner();
            }

        } else {

            result = true;

            if (!internetAvailable) {

                onCleared();

                updateOfflineBanner();
            }
        }

        return result;
    }

    public void refreshServiceStatus(boolean online) {

        PreferenceManager.getDefaultSharedPreferences(activity);

        // Any loading indicator is hidden before the check, and MaintenanceCallback receives the
        // online flag for handling the result.
        if (loadingIndicator != null) {

            loadingIndicator.hide();
        }

        MaintenanceCallback callback = new MaintenanceCallback(ConnectionStatusPresenter.this, online);

        new ServiceAvailabilityCheck(activity, callback).enqueue();
    }

    protected void clearErrorMessage() {

        errorMessage = null;
    }

    /**
     * Prefers the stored errorMessage, then a message saved under connectivity_error_message in
     * the default preferences, and finally the error_loading string resource.
     */
    protected String getErrorMessage() {

        String defaultErrorMessage;

        if(errorMessage != null) {

            defaultErrorMessage = errorMessage;

        } else {

            String onLoadMessage = activity.getString(R.string.error_loading);

            SharedPreferences prefs =
                    PreferenceManager.getDefaultSharedPreferences(activity);

            defaultErrorMessage =
                    prefs.getString("connectivity_error_message", onLoadMessage);
        }

        return defaultErrorMessage;
    }

    public boolean isInternetAvailable() {

        return internetAvailable;
    }

    public boolean isDebugMode() {

        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {

        this.debugMode = debugMode;
    }

    public boolean isServiceConnected() { return serviceConnected; }
}
