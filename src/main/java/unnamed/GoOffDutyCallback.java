/*
 * Completes or rolls back going off duty after the logout request from
 * DriverAppController.goOffDuty. Success releases the wake lock, listeners, session, alarm,
 * location service registrations and AvailabilityService bind, and posts off-duty events on the
 * bus. Failure marks the driver busy again and posts a reset event. Both paths open MainActivity
 * if a logout was requested.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.content.Intent;

import com.evdatia.driver.R;
import com.evdatia.driver.activities.MainActivity;
import com.evdatia.driver.services.AutomaticUnavailableIntentService;

import java.util.Map;

class GoOffDutyCallback implements RequestCallback {

    final DriverAppController controller;

    GoOffDutyCallback(DriverAppController controller) {

        this.controller = controller;
    }

    @Override
    public void onSuccess(Object result,
                          int statusCode, Map<String, String> headers) {

        if(controller.wakeLock != null
                && controller.wakeLock.isHeld()) {

            controller.wakeLock.release();
        }

        controller.locationProvider.removeListener(controller);

        controller.autoOffWatcher.removeListener(controller);

        DriverInfo2 dispatch = controller.driverRepository.getCurrentDispatch();

        dispatch.setBusy(false);

        // Busy false is saved to preferences here.
        dispatch.saveToPreferences(controller.prefs);

        controller.setSession(null);

        DriverOffDutyEvent offDutyEvent = new DriverOffDutyEvent();

        controller.bus.post(offDutyEvent);

        if (controller.appStateListener != null) {

            controller.appStateListener.trackMarkedUnavailable();
        }

        controller.openMainActivityIfPending();

        AutomaticUnavailableIntentService
                .cancelUnavailableAlarm(controller.app);

        // When the driver_go_off_duty preference is set, an extra notification with the
        // eight_hours_offduty strings is posted. The flag is removed with commit, which writes
        // synchronously, so the notification fires once.
        if(controller.prefs.getBoolean("driver_go_off_duty", false)) {

            controller.prefs.edit()
                    .remove("driver_go_off_duty")
                    .commit();

            AutomaticUnavailableIntentService
                    .cancelUnavailableAlarm(controller.app);

            Intent intent = new Intent(controller.app, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            String contentTitle = controller.app.getString(R.string.eight_hours_offduty_title);
            String contentText = controller.app.getString(R.string.eight_hours_offduty_message);

            Notifications.postNotification(controller.app,
                    -9999, contentTitle, contentText,
                    SoundPlayer.getSoundUri(controller.app, DriverEvent.DriverImmediate), intent);
        }

        controller.dispatchApi.getLocationService().unregisterAll();

        controller.unbindAvailabilityService();

        // ReadOnlyFlag(false) is posted last, after the service is unbound.
        ReadOnlyFlag flag = new ReadOnlyFlag(false);

        controller.bus.post(flag);
    }

    @Override
    public void onError(VolleyError request, Destination destination,
                        Map<String, String> headers) {

        DriverInfo2 dispatch = controller.driverRepository.getCurrentDispatch();

        if (dispatch != null) {

            // Restores in memory the busy flag that goOffDuty cleared, since the server did not
            // confirm logout.
            dispatch.setBusy(true);
        }

        OnOffDutyResetEvent event = new OnOffDutyResetEvent();

        controller.bus.post(event);

        controller.openMainActivityIfPending();
    }
}
