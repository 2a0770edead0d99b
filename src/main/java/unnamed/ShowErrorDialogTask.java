/*
 * Runnable that ErrorDialogHelper.showErrorDialog posts to the UI thread. It builds a dialog from
 * the given title, message and button labels, attaches an ErrorDialogListener and publishes the
 * dialog in ErrorDialogHelper.currentDialog.
 */
package unnamed;

import android.app.Activity;

import com.evdatia.driver.views.EvdaTiaDialog;

final class ShowErrorDialogTask implements Runnable {
    final Activity activity;
    final String title;
    final String message;
    final String positiveLabel;
    final String negativeLabel;

    ShowErrorDialogTask(Activity activity, String title, String message, String acceptButtonText, String declineButtonText) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.positiveLabel = acceptButtonText;
        this.negativeLabel = declineButtonText;
    }

    @Override
    public void run() {
        // Each run replaces currentDialog with a new dialog; an earlier one is not dismissed here.
        ErrorDialogHelper.currentDialog = new EvdaTiaDialog(activity, new ErrorDialogListener(this));
        ErrorDialogHelper.currentDialog.setTitleText(title);
        ErrorDialogHelper.currentDialog.setMessageText(message);
        // A null label skips the setter, so that button's text is not set here.
        if (positiveLabel != null) ErrorDialogHelper.currentDialog.setPositiveButtonText(positiveLabel);
        if (negativeLabel != null) ErrorDialogHelper.currentDialog.setNegativeButtonText(negativeLabel);
        if (!ErrorDialogHelper.currentDialog.isShowing()) ErrorDialogHelper.currentDialog.show();
    }
}
