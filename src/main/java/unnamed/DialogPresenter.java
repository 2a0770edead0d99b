package unnamed;

import android.app.Activity;
import android.app.Dialog;

import com.evdatia.driver.views.EvdaTiaDialog;

/**
 * Presents alert, dialogs and progress dialogs.
 */
public class DialogPresenter {

    /**
     * The alert dialog.
     */
    protected EvdaTiaDialog dialog;

    /**
     * The current activity.
     */
    protected Activity activity;

    /**
     * Construct a dialog presenter.
     * @param activity The current activity.
     */
    public DialogPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses the dialog, ignoring any exception thrown
     * while dismissing.
     *
     * @param dialog The dialog to dismiss.
     */
    public static void dismissDialog(Dialog dialog) {
        // Null is ignored and any exception from dismiss is swallowed, so callers can dismiss
        // without checking the dialog's state.
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Shows the dialog unless it is already showing or
     * the activity is finishing.
     *
     * @param dialog The dialog to present.
     */
    public void showDialog(Dialog dialog) {
        // Showing a dialog for a finishing activity can throw, so nothing is shown then. A dialog
        // that is already showing is left as is.
        if (!dialog.isShowing()) {
            if (!this.activity.isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * Shows the dialog unless it is already showing or
     * the given activity is finishing.
     *
     * @param activity The current activity.
     * @param dialog The dialog to present.
     */
    public static void showDialogSafely(Activity activity, Dialog dialog) {
        if (!dialog.isShowing()) {
            if (!activity.isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * Show a generic modal alert.
     *
     * @param title Text to appear in the title.
     * @param msg Text to appear in the body.
     * @param okBtnTxt Text to appear within the affirmative action button.
     */
    protected void showMessage(String title, String msg, String okBtnTxt) {
        // Builds a new dialog each call, not the shared dialog field. The title is enabled only
        // for a non-empty title.
        EvdaTiaDialog dialog = new EvdaTiaDialog(activity, new DismissAllListener(this));
        dialog.setTitleText(title);
        dialog.setMessageText(msg);
        dialog.setPositiveButtonText(okBtnTxt);
        if (title != null && title.length() > 0) {
            dialog.setTitleEnabled(true);
        }
        showDialog(dialog);
    }

    /**
     * Shows a confirmation dialog with negative and positive actions.
     *
     * @param title Text to appear in the title of the dialog.
     * @param msg The body of the dialog.
     * @param btnTxt Text to appear in the affirmative button.
     * @param declineBtnTxt Text to appear in the negative button.
     * @param showTitle When true, the title text will be shown.
     */
    public void showConfirmDialog(String title,
                                         String msg, String btnTxt, String declineBtnTxt,
                                         boolean showTitle) {
        // While the shared dialog is showing, it is shown again unchanged and the new texts are
        // dropped. Otherwise it is replaced.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new EvdaTiaDialog(activity, new DismissSkipNeutralListener(this));
            dialog.setTitleText(title);
            dialog.setMessageText(msg);
            dialog.setTitleEnabled(showTitle);
            if (btnTxt != null) {
                dialog.setPositiveButtonText(btnTxt);
            }
            if (declineBtnTxt != null) {
                dialog.setNegativeButtonText(declineBtnTxt);
            }
        }
        showDialog(dialog);
    }

    /**
     * Shows an alert dialog.
     *
     * @param context The current context.
     * @param title   The text that appears inside the title.
     * @param msg	  The main body.
     * @param btnText The text that appears inside the ok button.
     * @param negativeBtnText The text that appears inside the negative button.
     */
    public static void showAlert(Activity context, String title, String msg,
                                 String btnText, String negativeBtnText) {

        // Static variant with no owner. Null button texts leave those buttons unset.
        EvdaTiaDialog dialog = new EvdaTiaDialog(context, new DismissSkipNeutralStaticListener());
        dialog.setTitleText(title);
        dialog.setMessageText(msg);
        if (btnText != null) {
            dialog.setPositiveButtonText(btnText);
        }
        if (negativeBtnText != null) {
            dialog.setNegativeButtonText(negativeBtnText);
        }
        showDialogSafely(context, dialog);
    }

    /**
     * Dismiss a generic alert.
     *
     */
    public void dismissCurrent() {
        // Dismisses only the shared dialog field, not dialogs built by showMessage or showAlert.
        dismissDialog(dialog);
    }
}
