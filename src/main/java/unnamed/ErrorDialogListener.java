/*
 * Handles the buttons of the dialog built by ShowErrorDialogTask. The positive button and back
 * only dismiss. The negative button first opens a support mail through FeedbackMailer.sendReport,
 * using the driver details stored in preferences.
 */
package unnamed;

import android.preference.PreferenceManager;

import com.evdatia.driver.views.EvdaTiaDialog;

class ErrorDialogListener implements DialogCallback {
    final ShowErrorDialogTask task;

    ErrorDialogListener(ShowErrorDialogTask showErrorDialogTask) {
        this.task = showErrorDialogTask;
    }

    @Override
    public void onPositiveClick(EvdaTiaDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onNegativeClick(EvdaTiaDialog dialog) {
        DriverInfo2 driver = DriverInfo2.fromPreferences(PreferenceManager.getDefaultSharedPreferences(task.activity));
        // Report type 10 uses only the contact for the sender part, so the name and id do not
        // appear; the contact is "n/a" when no driver or phone is stored.
        if (driver == null || driver.getPhone() == null) FeedbackMailer.sendReport(task.activity, 10, 3, driver == null ? null : driver.getFirstName(), driver == null ? 0 : driver.getDriverId(), "n/a");
        else FeedbackMailer.sendReport(task.activity, 10, 3, driver.getFirstName(), driver.getDriverId(), driver.getPhone());

        dialog.dismiss();
    }

    @Override
    public void onBackPressed(EvdaTiaDialog dialog) {
        dialog.dismiss();
    }
}
