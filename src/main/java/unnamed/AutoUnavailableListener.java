package unnamed;

import com.evdatia.driver.services.AutomaticUnavailableIntentService;
import com.evdatia.driver.views.EvdaTiaDialog;

/**
 * Handles button events for the auto offline dialog.
 */
class AutoUnavailableListener implements DialogCallback {

    final DriverDialogController owner;

    /**
     * Construct a watcher for dialog button pushes.
     *
     * @param owner The owning dialog controller.
     */
    AutoUnavailableListener(DriverDialogController owner) {
        this.owner = owner;
    }

    /**
     * Every button clears the primary notification. Positive schedules the unavailable alarm with
     * 2 and a time two hours ahead. Negative cancels that alarm and requests logout. Back only
     * dismisses.
     */
    @Override
    public void onPositiveClick(EvdaTiaDialog source) {
        Notifications.cancelPrimaryNotification(owner.activity);
        AutomaticUnavailableIntentService.scheduleUnavailableAlarm(owner.activity,
                2,
                AutomaticUnavailableIntentService.getTwoHoursFromNow());
        DialogPresenter.dismissDialog(source);
    }

    @Override
    public void onNegativeClick(EvdaTiaDialog source) {
        Notifications.cancelPrimaryNotification(owner.activity);
        AutomaticUnavailableIntentService.cancelUnavailableAlarm(owner.activity);
        owner.driverState.requestLogout();
        DialogPresenter.dismissDialog(source);
    }

    @Override
    public void onBackPressed(EvdaTiaDialog source) {
        Notifications.cancelPrimaryNotification(owner.activity);
        DialogPresenter.dismissDialog(source);
    }
}
