/*
 * Applies a ride state on the UI thread only when the driver's stored sign-in status allows it: a
 * pending one-time password opens that screen, sign-up or sign-in updates the coach mark, a
 * registered driver gets the state handled, and other statuses do nothing.
 */
package unnamed;

import android.content.Intent;

import com.evdatia.driver.activities.OneTimePasswordActivity;

class RideStatusRunnable implements Runnable {
    final RideStatusHandler owner;
    final RideState status;

    RideStatusRunnable(RideStatusHandler splashDialogManager, RideState rideState) {
        owner = splashDialogManager;
        status = rideState;
    }

    @Override
    public void run() {
        switch (DriverStatusStore.getStatus(owner.activity)) {
            case ONE_TIME_PASSWORD:
                Intent intent = new Intent(owner.activity, OneTimePasswordActivity.class);
                owner.activity.startActivity(intent);
                break;
            case SIGNUP_OR_SIGNIN:
                owner.activity.updateCoachMark(false);
                break;
            case REGISTERED:
                owner.handleStatus(status);
                break;
            default:
        }
    }
}
