package unnamed;

import com.evdatia.driver.views.EvdaTiaDialog;

/**
 * Shows a message on the UI thread.
 */
class ShowMessageRunnable implements Runnable {

    final DriverDialogController outer;
    final String message;

    /**
     * Construct a show-message runnable.
     * @param driverDialogController The encapsulating class.
     * @param message The text to be shown. */
    ShowMessageRunnable(DriverDialogController driverDialogController, String message) {
        this.outer = driverDialogController;
        this.message = message;
    }

    @Override
    public void run() {
        // Skips while the shared dialog is showing, so the message is dropped rather than queued.
        // Otherwise the shared dialog is replaced.
        if (outer.dialog == null || !outer.dialog.isShowing()) {
            outer.dialog = new EvdaTiaDialog(outer.activity, new ShowMessageDismissListener(this));
            outer.dialog.setMessageText(message);
            outer.dialog.setPositiveButtonText(outer.activity.getString(android.R.string.ok));
            outer.showDialog(outer.dialog);
        }
    }
}
