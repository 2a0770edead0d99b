/*
 * An abstract two-step driver sign-up screen with a first and a second step layout, switched by
 * showEmailLayout and showPhoneLayout. The next button validates the input. When an unchanged
 * re-registration still has a valid one-time password, it goes straight to code entry; otherwise
 * it calls the subclass's proceedRegistration. Server replies arrive through
 * handleRegisterResponse and handleErrorResponse, which either move on to the one-time-password
 * screen or show dialogs. Subclasses supply phone validation, submission and success handling. UI
 * changes are posted with runOnUiThread, so callbacks from other threads can call these methods.
 */
package com.evdatia.driver.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdatia.driver.R;
import com.evdatia.driver.ZabKabDriverApplication;
import com.evdatia.driver.activities.base.BaseActivity;
import com.evdatia.driver.views.EvdaTiaDialog;

import java.util.Locale;

import unnamed.AnalyticsTracker;
import unnamed.DriverInfo2;
import unnamed.DriverSession;
import unnamed.DriverStatus;
import unnamed.DriverStatusStore;
import unnamed.Destination;
import unnamed.EmailValidator;
import unnamed.ErrorDialogHelper;
import unnamed.ErrorMessages;
import unnamed.HideFormRunnable;
import unnamed.LocationRelay;
import unnamed.OtpRequestSender;
import unnamed.RegistrationFirstClickListener;
import unnamed.RegistrationResponseCallback;
import unnamed.RegistrationSecondClickListener;
import unnamed.RegistrationSubmitRunnable;
import unnamed.ShowSecondStepRunnable;
import unnamed.ToastRunnable;
import unnamed.EvdaTiaDialogRunnable;

public abstract class BaseRegistrationActivity extends BaseActivity implements OnClickListener {

    public LinearLayout firstStepLayout;
    public LinearLayout secondStepLayout;
    public EditText alternatePhoneEdit;
    public EditText emailEdit;
    /**
     * Raw phone text captured when next is pressed, before validation runs.
     */
    public String phoneNumber;
    public ProgressDialog progressDialog;
    public EvdaTiaDialog dialog;
    protected SharedPreferences preferences;
    protected EditText firstNameEdit;
    protected EditText phoneEdit;
    protected PhoneNumberFormattingTextWatcher phoneWatcher;
    protected PhoneNumberFormattingTextWatcher alternatePhoneWatcher;
    protected TextView firstLink;
    protected TextView secondLink;
    protected TextView legalLink;
    protected Button nextButton;
    /**
     * Set from the reregister extra in prefillFromExtras; it stays false when there are no extras.
     */
    protected boolean isReregister = false;
    protected Button secondaryButton;
    protected String language;
    protected String userRegion;
    protected AnalyticsTracker sessionManager;
    protected LocationRelay connectionManager;

    /**
     * Services and views are created before super.onCreate runs. Preferences and language are set
     * right after initViews. The sign-up view is tracked last, once sessionManager exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initServices();
        initViews();

        language = Locale.getDefault().getLanguage();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        super.onCreate(savedInstanceState);
        sessionManager.trackSignUpViewed();
    }

    private void initServices() {
        sessionManager = ((ZabKabDriverApplication) getApplication()).getSessionManager();
        connectionManager = ((ZabKabDriverApplication) getApplication()).getConnectionManager();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This activity is registered with the connection manager only while started; onStop
        // removes it again.
        connectionManager.addRequest(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        connectionManager.removeRequest(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen, and tracks the close, only from the first step. From the second
        // step it returns to the first. If neither layout is visible, the press is ignored.
        if (firstStepLayout.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
            if (sessionManager != null) {
                sessionManager.trackSignUpClosed();
            }
        } else if (secondStepLayout.getVisibility() == View.VISIBLE) {
            showEmailLayout();
        }
    }

    private void initViews() {
        setContentView(R.layout.activity_registration);
        firstStepLayout = (LinearLayout) findViewById(R.id.layout_first);
        secondStepLayout = (LinearLayout) findViewById(R.id.layout_second);
        firstNameEdit = (EditText) findViewById(R.id.edit_first_name);
        emailEdit = (EditText) findViewById(R.id.edit_email);
        phoneEdit = (EditText) findViewById(R.id.edit_phone_number);
        phoneWatcher = new PhoneNumberFormattingTextWatcher();
        phoneEdit.addTextChangedListener(phoneWatcher);
        alternatePhoneEdit = (EditText) findViewById(R.id.edit_alternate_phone);
        alternatePhoneWatcher = new PhoneNumberFormattingTextWatcher();
        alternatePhoneEdit.addTextChangedListener(alternatePhoneWatcher);
        nextButton = (Button) findViewById(R.id.button_reg_first);
        nextButton.setOnClickListener(this);
        secondaryButton = (Button) findViewById(R.id.button_reg_second);
        secondaryButton.setOnClickListener(this);
        firstLink = (TextView) findViewById(R.id.button_link_first);
        firstLink.setOnClickListener(new RegistrationFirstClickListener(this));
        secondLink = (TextView) findViewById(R.id.button_link_second);
        secondLink.setOnClickListener(new RegistrationSecondClickListener(this));
        legalLink = (TextView) findViewById(R.id.text_legal_content);
        legalLink.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (nextButton == v) {
            phoneNumber = phoneEdit.getText().toString();
            if (validateInputs()) {
                // For a re-registration with unchanged data, no new request is sent: sign-in code
                // entry opens, with reg_data_not_changed set, as long as the saved code time has
                // not expired.
                if (isReregister && isUnchanged()) {
                    if (!DriverSession.isOtpExpired(this)) {
                        Intent i = OneTimePasswordActivity.createSignInIntent(this);
                        i.putExtra("reg_data_not_changed", true);
                        startActivity(i);
                        finish();
                    }
                  } else {
                    proceedRegistration();
                }
            }
        } else if (legalLink == v) {
            Intent i = new Intent(this, WebViewActivity.class);
            i.putExtra("bundle_url", "http://www.rideapp.example/legal-apps/");
            i.putExtra("bundle_url_name", getString(R.string.ZabKab_legal));
            startActivity(i);
        } else if (secondaryButton == v) {
            // The secondary button posts RegistrationSubmitRunnable to the UI thread.
            showProgress();
        }
    }

    private void showConnectivityError() {
        String message = getString(R.string.connectivity_error_message);
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(this);
        // Text stored under connectivity_error_message replaces the bundled message when present.
        // The dialog has an empty title and action code 0.
        message = preferences.getString("connectivity_error_message", message);
        String messageTitle = "";
        String positiveButton = getString(R.string.messageORide);
        showDialog(messageTitle, message, positiveButton, null, 0);
    }

    /**
     * Saves the code time and the ONE_TIME_PASSWORD status before leaving, so the stored state
     * matches the screen that opens. finish removes this screen from the back stack.
     */
    private void openOneTimePassword() {
        DriverSession.saveOtpTime(this);
        DriverStatusStore.saveStatus(this, DriverStatus.ONE_TIME_PASSWORD);
        startActivity(OneTimePasswordActivity.createSignUpIntent(this));
        finish();
    }


    /**
     * With reregister true, the saved driver is restored into the form and onSubmit is called at
     * once. If the saved info was only for sign-in, the phone goes into the alternate field on the
     * second step; otherwise into the main field. A parameter1 phone extra is applied after that
     * call, so the automatic submit sees the saved phone, not the extra.
     */
    protected void prefillFromExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isReregister = extras.getBoolean("reregister", false);
            if (isReregister) {
                //change layout behaviour
                showEmailLayout();
                DriverInfo2 registerInfo = DriverInfo2.fromPreferences(preferences);
                if (registerInfo.getJustForSignIn()) {
                    showPhoneLayout();
                    alternatePhoneEdit.setText(registerInfo.getPhone());
                } else {
                    showEmailLayout();
                    phoneEdit.setText(registerInfo.getPhone());
                }
                firstNameEdit.setText(registerInfo.getFirstName());
                emailEdit.setText(registerInfo.getUserEmail());
                //auto submit
                onSubmit();
            }

            String phone = extras.getString("parameter1", null);
            if (phone != null) {
                alternatePhoneEdit.setText(phone);
                phoneEdit.setText(phone);
            }
        }
    }
    protected abstract void onSubmit();

    protected abstract void proceedRegistration();

    private boolean validateInputs() {
        boolean result = false;
        String phoneNumber = phoneEdit.getText().toString();
        String firstName = firstNameEdit.getText().toString();
        // The email is lowercased only for these checks; the field text is left as typed.
        String email = emailEdit.getText().toString().toLowerCase();
        if (firstName == null || firstName.isEmpty()) {
            showDialog(getString(R.string.titleAlert), getString(R.string.messageMissingRegistrationFirstName), getString(R.string.textRegistrationNeedFirstName), null, 0);
            sessionManager.trackPlaceholder("First Name", 0, 0);
        } else if (!isLettersOnly(firstName)) {
            showDialog(getString(R.string.titleAlert), getString(R.string.error_invalid_first_name), getString(R.string.textRegistrationNeedFirstName), null, 0);
            sessionManager.trackPlaceholder("First Name", 0, 0);
        } else if (email.length() == 0) {
            showDialog(getString(R.string.titleAlert), getString(R.string.messageMissingRegistrationMail), getString(R.string.textRegistrationNeedMail), null, 0);
            sessionManager.trackPlaceholder("Email", 0, 0);
        } else if (!EmailValidator.isValid(email)) {
            showDialog(getString(R.string.titleAlert), getString(R.string.error_invalid_email), getString(R.string.textRegistrationNeedMail), null, 0);
            sessionManager.trackPlaceholder("Email", 0, 0);
        } else if (phoneNumber != null && phoneNumber.length() >= 3) {
            if (isPhoneValid()) {
            result = true;
            }
        } else {
            showDialog(getString(R.string.titleAlert), getString(R.string.messageMissingRegistrationPhone), getString(R.string.textRegistrationNeedPhone), null, 0);
            sessionManager.trackPlaceholder("Phone", 0, 0);
        }
        return result;
    }

    protected abstract boolean isPhoneValid();

    /**
     * A character passes if it is a letter or a Unicode space. "Mary Ann" passes, while "Mary-Ann"
     * fails at the hyphen. An empty string returns true.
     */
    protected boolean isLettersOnly(String str) {
        boolean result = true;
        for(int i = 0; i < str.length(); i++) {
            if (!Character.isLetter(str.charAt(i))) {
                if(!Character.isSpaceChar(str.charAt(i))){
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * The phone compared is the alternate field when the saved info was only for sign-in, and the
     * main field otherwise. The comparisons are exact, so a change of letter case in the email
     * counts as a change.
     */
    private boolean isUnchanged() {
        DriverInfo2 registerInfo = DriverInfo2.fromPreferences(preferences);
        String phoneKey = registerInfo.getJustForSignIn() ? alternatePhoneEdit.getText().toString() : phoneEdit.getText().toString();
        // All four must hold, including isPhoneChanged() returning false.
        return firstNameEdit.getText().toString().equals(registerInfo.getFirstName())
                && emailEdit.getText().toString().equals(registerInfo.getUserEmail())
                && phoneKey.equals(registerInfo.getPhone()) && !isPhoneChanged();
    }

    protected abstract boolean isPhoneChanged();

    private void showProgress() {
        runOnUiThread(new RegistrationSubmitRunnable(this));
    }

    /**
     * Builds a one-time-password request whose callback is bound to this activity; outside code
     * reaches it through sendRequestFrom.
     */
    private void sendRequest(String phone, String countryCode) {
        RegistrationResponseCallback callback = new RegistrationResponseCallback(this);
        OtpRequestSender otpSender = new OtpRequestSender(this, callback);
        otpSender.setParams(phone, countryCode);
        otpSender.execute();
    }

    public void showErrorMessage(String message) {
        runOnUiThread(new ToastRunnable(this, message));
    }

    public void showDialog(String title, String message, String actionOk, String actionCancel, int action) {
        runOnUiThread(new EvdaTiaDialogRunnable(this, action, title, message, actionOk, actionCancel));
    }

    public void showPhoneLayout() {
        runOnUiThread(new ShowSecondStepRunnable(this));
    }

    public void showEmailLayout() {
        runOnUiThread(new HideFormRunnable(this));
    }

    /**
     * 200 and 201 count as success. The code time is saved, the subclass handles the object, the
     * status becomes ONE_TIME_PASSWORD, the driver is tracked, and then sign-in code entry opens.
     * On success the object must be a DriverInfo2, because it is cast. Any other code shows the
     * connectivity dialog.
     */
    public void handleRegisterResponse(Object object, int code) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (code == 200 || code == 201) {
            DriverSession.saveOtpTime(this);
            onRegistrationSuccess(object);
            DriverStatusStore.saveStatus(this, DriverStatus.ONE_TIME_PASSWORD);
            DriverInfo2 registerInfo = (DriverInfo2) object;
            sessionManager.trackNewDriver(registerInfo);
            sessionManager.trackSignUpCompleted();
            startActivity(OneTimePasswordActivity.createSignInIntent(this));
            finish();
        } else {
            showConnectivityError();
        }
    }

    protected abstract void onRegistrationSuccess(Object object);

    /**
     * getPriority() is compared as the HTTP status and getSequence() as the server error code. The
     * progress dialog is dismissed for 400 and 500 only; 401 goes to ErrorDialogHelper as is. The
     * last showDialog argument (4, 6, 3) goes to EvdaTiaDialogRunnable; other cases pass 0.
     */
    public void handleErrorResponse(Destination errorObject) {
        if (errorObject.getPriority() == 400) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            sessionManager.trackPlaceholder("Server rejected", errorObject.getPriority(), errorObject.getPriority());
            // Only the six listed codes get specific messages; any other 400 falls back to the
            // connectivity dialog.
            switch (errorObject.getSequence()) {
                case 4005:
                    // For 4005 the dialog shows the server's own text, taken from getStreet.
                    showDialog(getString(R.string.titleAlert), errorObject.getStreet(), getString(R.string.textRegistrationNeedPhone), null, 0);
                    break;
                case 4006:
                    showDialog(getString(R.string.titleAlert), getString(R.string.messageDataMayBeChanged),
                            getString(R.string.messageORide), getString(R.string.cancel_ride_confirmation_title), 4);
                    break;
                case 4007:
                    showDialog(getString(R.string.titleAlert), getString(R.string.error_invalid_email), getString(R.string.textRegistrationNeedMail), null, 0);
                    break;
                case 4011:
                    showErrorMessage(ErrorMessages.getErrorMessage(this, errorObject.getSequence()));
                    break;
                case 4018:
                    showDialog(getString(R.string.titleAlert), getString(R.string.messageIncorrectOtpBlockedCode), getString(R.string.messageORide), getString(R.string.cancel_ride_confirmation_title), 6);
                    break;
                case 4019:
                    showDialog(getString(R.string.titleAlert), getString(R.string.messageIncorrectOtpMaxAttemptsCode), getString(R.string.messageORide), getString(R.string.cancel_ride_confirmation_title), 3);
                    break;
                default:
                    showConnectivityError();
                    break;

            }
        } else if (errorObject.getPriority() == 500) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            switch (errorObject.getSequence()) {
                case 5005:
                    showErrorMessage(ErrorMessages.getErrorMessage(this, errorObject.getSequence()));
                    break;
                case 5012:
                    showErrorMessage(ErrorMessages.getErrorMessage(this, errorObject.getSequence()));
                    break;
                default:
                    showConnectivityError();
            }
        } else if (errorObject.getPriority() == 401) {
            ErrorDialogHelper.handleResponse(this, errorObject);
        } else {
            showConnectivityError();
        }
    }

    /**
     * True only for status 400 with code 4018: (400, 4018) gives true, and (400, 4019) gives
     * false.
     */
    public boolean isAlreadyRegistered(int responseCode, int sequenceNumber) {
        return responseCode == 400 && sequenceNumber == 4018;
    }



    public abstract void onPhoneSubmitted(String phoneNumber);

    /**
     * Static bridges that let other classes call the private sendRequest, openOneTimePassword and
     * showConnectivityError on a given instance.
     */
    public static void sendRequestFrom(BaseRegistrationActivity a, String phone, String countryCode) { a.sendRequest(phone, countryCode); }
    public static void openOneTimePassword(BaseRegistrationActivity a) { a.openOneTimePassword(); }
    public static void showConnectivityError(BaseRegistrationActivity a) { a.showConnectivityError(); }

}
