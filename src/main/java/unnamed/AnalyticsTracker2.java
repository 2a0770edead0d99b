/*
 * Keeps at most one ride confirmation open through the static dialog field. show first closes any
 * earlier dialog through reset, then builds a yes/no EvdaTiaDialog and shows it through
 * DialogPresenter.
 */
package unnamed;

import com.evdatia.driver.R;
import com.evdatia.driver.activities.MainActivity;
import com.evdatia.driver.views.EvdaTiaDialog;

/** Ride actions of the toolbar: call the passenger, confirm cancel / complete; reset() closes an open confirmation. */
public final class AnalyticsTracker2 {
    /**
     * Shared by every caller; it is null when nothing is open.
     */
    static EvdaTiaDialog dialog;

    public static void reset() {
        DialogPresenter.dismissDialog(dialog);
        dialog = null;
    }

    public static void callPassenger(MainActivity activity, String number) {
        PhoneUtils.dialNumber(activity, number);
    }

    public static void showCancelDispatchDialog(MainActivity activity, CancelDispatchCallback callback) {
        show(activity, callback, R.string.cancel_ride_confirmation_message);
    }

    public static void showCompleteRideDialog(MainActivity activity, final DispatchController controller) {
        // The callback is built with null and overrides only the positive click, which requests
        // completion and then closes the dialog.
        show(activity, new CancelDispatchCallback(null) {
            @Override
            public void onPositiveClick(EvdaTiaDialog d) {
                controller.requestComplete();
                reset();
            }
        }, R.string.complete_ride_confirmation_message);
    }

    static void show(MainActivity activity, DialogCallback callback, int message) {
        // Because show closes first, opening the cancel confirmation while the complete one is
        // open replaces it.
        reset();
        dialog = new EvdaTiaDialog(activity, callback);
        dialog.setMessageText(activity.getString(message));
        dialog.setPositiveButtonText(activity.getString(R.string.yes));
        dialog.setNegativeButtonText(activity.getString(R.string.no));
        DialogPresenter.showDialogSafely(activity, dialog);
    }
}
