package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.evdatia.driver.R;
import com.evdatia.driver.ZabKabDriverApplication;
import com.evdatia.driver.activities.ProfileActivity;
import com.evdatia.driver.views.EvdaTiaDialog;
import com.evdatia.driver.views.EvdaTiaWelcomeDialog;

/**
 * Manage driver interface elements.
 */
public class DriverDialogController extends DialogPresenter {

    DriverAppController driverState;

    /**
     * The driver configuration manager.
     */
    private DispatchController settings;

    /**
     * Manages the authentication session.
     */
    DriverSession session;

    /**
     * The offline indication dialog.
     */
    protected EvdaTiaDialog offlineDialog;

    protected EvdaTiaDialog warningDialog;

    protected ProgressDialog progressDialog;


    /**
     * Blocking progress indication dialog.
     */
    protected ProgressDialog blockingProgressDialog;

    protected EvdaTiaDialog errorDialog;


    EvdaTiaDialog pendingDialog;

    /**
     * The welcome dialog.
     */
    protected EvdaTiaWelcomeDialog welcomeDialog;

    private EvdaTiaDialog restrictionDialog;

    /**
     * The info dialog.
     **/
    protected EvdaTiaDialog infoDialog;

    private EvdaTiaDialog rideDialog;

    /**
     * Automatic offline dialog.
     */
    EvdaTiaDialog autoOfflineDialog;

    /**
     * Construct a driver dialog controller.
     *
     * @param activity The current activity.
     */
    public DriverDialogController(Activity activity) {
        super(activity);
        initServices(activity);
    }

    /**
     * The activity's application must be a ZabKabDriverApplication. These managers are read once,
     * here.
     */
    private void initServices(Activity activity) {
        settings = ((ZabKabDriverApplication) activity.getApplicationContext()).getSettingsManager();
        session = ((ZabKabDriverApplication) activity.getApplicationContext()).getAuthManager();
        driverState = ((ZabKabDriverApplication) activity.getApplicationContext()).getAnalyticsManager();
    }

    /**
     * Show a generic error dialog.
     *
     * @param title Text to appear inside the dialog title.
     * @param message Text to appear inside the dialog body.
     */
    public void showErrorDialog(String title, String message) {
        // Goes through showMessage, so each error gets its own new dialog.
        showMessage(title, message, activity.getString(R.string.ok));
    }

    /**
     * Builds a new untitled dialog each call. FareDialogListener handles its buttons.
     */
    public void showDriverWarning() {
        EvdaTiaDialog dialog = new EvdaTiaDialog(activity,
                new FareDialogListener(this));
        dialog.setMessageText(activity.getString(R.string.app_fare_details_title));
        dialog.setNegativeButtonText(activity.getString(R.string.cancel));
        dialog.setPositiveButtonText(activity.getString(R.string.app_fare_details_action));
        showDialog(dialog);
    }

    public void showNoticeDialog() {
        EvdaTiaDialog dialog = new EvdaTiaDialog(activity,
                new StatusReportListener(this));
        dialog.setMessageText(activity.getString(R.string.send_status));
        dialog.setNegativeButtonText(activity.getString(R.string.cancel));
        dialog.setPositiveButtonText(activity.getString(R.string.ok));
        showDialog(dialog);
    }

    /**
     * Sends a report with code 3. Without a profile, "unkown" and driver id 0 are sent instead.
     */
    void logTripEvent(EvdaTiaDialog source, DriverInfo2 profile, int number) {
        if (profile != null) {
            String driverEmail = profile.getFirstName();
            String phone = profile.getPhone();
            int driverId = profile.getDriverId();
            FeedbackMailer.sendReport(activity, number, 3, driverEmail, driverId, phone);
        } else {
            FeedbackMailer.sendReport(activity, number, 3, "unkown", 0, "unkown");
        }
    }

    /**
     * Dismisses the dialog first, then requests logout.
     */
    void dismissAndResetState(EvdaTiaDialog source) {
        dismissDialog(source);
        driverState.requestLogout();
    }

    public void showPromptDialog() {
        // Built once and reused. Later calls only show it again.
        if (warningDialog == null) {
            warningDialog = new EvdaTiaDialog(activity,
                    new LocationSettingsListener(this));
            warningDialog.setTitleText(activity.getString(R.string.offDuty));
            warningDialog.setMessageText(activity.getString(R.string.offline_verify_off));
            warningDialog.setPositiveButtonText(activity.getString(R.string.yes));
        }
        showDialog(warningDialog);
    }

    /**
     * Shows a dialog on the UI thread.
     */
    public void showDialogOnUiThread(DialogCallback callback, String title, String message) {
        // May be called off the UI thread, since the dialog is built and shown on it.
        activity.runOnUiThread(new ShowDialogTask(this, callback, title, message));
    }

    /**
     * Shows the version dialog on the UI thread when the info asks for it.
     *
     * @param info The version info.
     */
    public void showStatusIfNeeded(VersionInfo info) {
        // A null info, or one that is not visible, shows nothing.
        if (info != null) {
            if (info.isVisible()) {
                activity.runOnUiThread(new ShowExitDialogTask(this, info));
            }
        }
    }

    final void openPlayStore() {
        final String appPackageName = activity.getPackageName();
        // Falls back to the web store page when no app handles market: links. The fallback start
        // can still throw.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public void showRideDialog(DriverInfo2 profile, String titleText, String messageText, String positiveButton, String negativeButton, int tripAction, boolean showTitle) {
        // profile and tripAction are bound only when the dialog is first built. Later calls keep
        // the first values.
        if (rideDialog == null) {
            rideDialog = new EvdaTiaDialog(activity, new FareUpdateListener(this, profile, tripAction));
        }
        // Nothing changes while the dialog is showing. Null texts keep the text from an earlier
        // call.
        if (!rideDialog.isShowing()) {
            if (titleText != null) {
                rideDialog.setTitleText(titleText);
            }
            if (messageText != null) {
                rideDialog.setMessageText(messageText);
            }
            if (positiveButton != null) {
                rideDialog.setPositiveButtonText(positiveButton);
            }
            if (negativeButton != null) {
                rideDialog.setNegativeButtonText(negativeButton);
            }
            rideDialog.setTitleEnabled(showTitle);
            showDialog(rideDialog);
        }
    }

    /**
     * Shows the dialog that offers to open the profile.
     */
    public void showAutoOfflineDialog() {
        // Replaces the field each call, so SetAvailableListener dismisses the latest dialog.
        autoOfflineDialog = new EvdaTiaDialog(activity, new SetAvailableListener(this));
        autoOfflineDialog.setTitleText(activity.getString(R.string.go_available_dialog_title));
        autoOfflineDialog.setMessageText(activity.getString(R.string.go_available_dialog_message));
        autoOfflineDialog.setPositiveButtonText(activity.getString(R.string.go_available_dialog_upload_credit_card_button));
        showDialog(autoOfflineDialog);
    }

    public void openProfile(boolean showQuickButton) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        // The flag is passed under the extra key "parameter1".
        intent.putExtra("parameter1", showQuickButton);
        activity.startActivity(intent);
    }

    /**
     * Shows the blocking Progress Dialog.
     **/
    public void showProgress() {
        // A finishing activity gets no dialog, and the previous reference is kept.
        if (!activity.isFinishing()) {
            blockingProgressDialog = ProgressDialogHelper.showProgress(activity, "",
                    activity.getString(R.string.loading_message), true, true);
        }
    }

    /**
     * Hides the blocking Progress Dialog.
     **/
    public void hideProgress() {
        dismissDialog(blockingProgressDialog);
    }

    /**
     * Drops the blocking progress overlay, whose answer a lost network will not bring.
     */
    public void reset() {
        hideProgress();
    }

    /**
     * Dismiss the loading indicator.
     */
    public void dismissLoading() {
        dismissDialog(progressDialog);
    }

    /**
     * Dismiss the loading indicator.
     **/
    public void dismissLoadingIndicator() {
        dismissDialog(progressDialog);
    }

    /**
     * Shows the Progress Dialog unless it is already showing.
     * @param message The message to show in the dialog.
     * @param showBlocker The last flag passed to the progress helper.
     **/
    public void showLoading(String message, boolean showBlocker) {
        // A new dialog is created only when none is showing. Otherwise the message is dropped.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialogHelper.showProgress(activity, "", message, true, showBlocker);
        }
    }

    /**
     * Shows the Progress Dialog.
     *
     * @param message The message to show in the dialog.
     **/
    public void showLoadingDialog(String message, boolean allowTap, boolean isModal) {
        // Unlike showLoading, this creates no dialog when the activity is finishing.
        if ((progressDialog == null || !progressDialog.isShowing()) && !activity.isFinishing()) {
            progressDialog = ProgressDialogHelper.showProgress(activity, "", message, allowTap, isModal);
        }
    }

    /**
     * Shows the off-duty confirmation dialog.
     */
    public void showOfflineDialog() {
        // Replaces offlineDialog each call; an earlier one still showing goes first.
        dismissOfflineDialog();
        offlineDialog = new EvdaTiaDialog(activity, new AutoUnavailableListener(this));
        offlineDialog.setTitleText(activity.getString(R.string.offDuty));
        offlineDialog.setMessageText(activity.getString(R.string.offline_verify_off_long));
        offlineDialog.setPositiveButtonText(activity.getString(R.string.yesGo));
        offlineDialog.setNegativeButtonText(activity.getString(R.string.no));
        showDialogSafely(activity, offlineDialog);
    }

    /**
     * Dismisses the offline dialog.
     */
    public void dismissOfflineDialog() {
        // Dismisses whichever of the off-duty or logout dialogs was built last, since both use
        // offlineDialog.
        dismissDialog(offlineDialog);
    }

    /**
     * Shows the off-duty dialog whose positive action moves the task to the back.
     */
    public void showLogoutDialog() {
        offlineDialog = new EvdaTiaDialog(activity, new MoveToBackListener(this));
        offlineDialog.setTitleText(activity.getString(R.string.offDuty));
        offlineDialog.setMessageText(activity.getString(R.string.offline_verify_off_long));
        offlineDialog.setPositiveButtonText(activity.getString(R.string.yesGo));
        offlineDialog.setNegativeButtonText(activity.getString(R.string.no));
        showDialogSafely(activity, offlineDialog);
    }

    public void showRestrictionDialog() {
        restrictionDialog = new EvdaTiaDialog(activity,
                new DismissSkipNeutralProfileListener(this));
        restrictionDialog.setTitleText(activity.getString(R.string.offDuty));
        restrictionDialog.setMessageText(activity.getString(R.string.app_restriction_alert));
        restrictionDialog.setPositiveButtonText(activity.getString(android.R.string.ok));
        showDialogSafely(activity, restrictionDialog);
    }

    /**
     * Show a generic alert dialog.
     *
     * @param message The text to show in the body.
     */
    public void showMessageOnUi(String message) {
        // The message is dropped if the shared dialog is already showing when the task runs.
        activity.runOnUiThread(new ShowMessageRunnable(this, message));
    }

    /**
     * Show a welcome screen.
     */
    public void showWelcome(VerbiageStore verbiage) {
        if (welcomeDialog == null) {
            welcomeDialog = new EvdaTiaWelcomeDialog(activity);
        }
        // The texts are set after showing and go through the verbiage store, so server strings
        // take precedence over resources.
        showDialog(welcomeDialog);
        welcomeDialog.setTitleText(verbiage.getStringById(R.string.app_welcome_title));
        welcomeDialog.setMessageText(verbiage.getStringById(R.string.app_welcome_message));
    }

    /**
     * Show an info dialog.
     *
     * @param title The title of the dialog.
     * @param message The message to show in the body of the dialog.
     */
    public void showInfoDialog(String title, String message) {
        // Built only once, so later titles and messages are ignored. Only the negative button is
        // set.
        if (infoDialog == null) {
            infoDialog = new EvdaTiaDialog(activity,
                    new DismissAllProfileListener(this));
            infoDialog.setTitleText(title);
            infoDialog.setMessageText(message);
            infoDialog.setTitleEnabled(true);
            infoDialog.setNegativeButtonText(activity.getString(R.string.ok));
        }
        showDialog(infoDialog);
    }
}
