/*
 * Handles the one-time password step. The phone number and country code come from the stored
 * profile, and a four-character code is typed in or passed in the launch intent, which triggers
 * verification at once. A DriverProfileRequest then checks the code while a non-cancelable
 * progress dialog stays up. An expired code instead sends a fresh OtpRequestSender request. A
 * second button opens a four-choice dialog handled by OtpChoiceListener. The sign-up flag comes
 * from the int extra set by createSignUpIntent or createSignInIntent, and static getters expose
 * the private state to other classes.
 */
package com.evdatia.driver.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evdatia.driver.R;
import com.evdatia.driver.ZabKabDriverApplication;
import com.evdatia.driver.activities.base.BaseActivity;
import com.evdatia.driver.views.EvdaTiaDialog;

import unnamed.AnalyticsTracker;
import unnamed.DriverInfo2;
import unnamed.DriverProfileRequest;
import unnamed.DriverSession;
import unnamed.OtpChoiceListener;
import unnamed.OtpDismissDialogListener;
import unnamed.OtpRequestSender;
import unnamed.OtpResponseHandler;
import unnamed.OtpVerifyResponseHandler;
import unnamed.ProgressDialogHelper;

/**
 * Activity for entering one-time password and completing registration.
 */
public class OneTimePasswordActivity extends BaseActivity implements
        View.OnClickListener {

    private EditText codeField;
    private Button verifyButton;
    private Button changeButton;
    private TextView infoText;

    /**
     * Held in fields so the static getDialog, setDialog and getProgressDialog can hand the current
     * dialogs to other classes.
     */
    private EvdaTiaDialog dialog;
    private ProgressDialog progressDialog;

    private String phoneNumber;
    /**
     * Filled from the stored profile's country code and passed, with the phone number, when a new
     * code is requested.
     */
    private String token;
    private boolean signUp;

    private SharedPreferences preferences;
    private AnalyticsTracker sessionService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTrackers();
        setContentView(R.layout.verify_data_layout);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Credentials must load before bindViews, because the info text is formatted with
        // phoneNumber; reversed, it would show "null" in place of the number.
        loadCredentials();
        bindViews();

        readSignUpFlag();

        // A code from the OneTimePassword extra is placed in the field, and performClick runs the
        // same checks as a manual tap, so bindViews must already have run. The not-changed toast
        // appears only when no code was passed.
        String incoming = getIntent().getStringExtra("OneTimePassword");
        if (incoming != null) {
            codeField.setText(incoming);
            verifyButton.performClick();
        } else {
            showNotChangedMessage();
        }
    }


    private void initTrackers() {
        ZabKabDriverApplication application = (ZabKabDriverApplication) getApplication();
        sessionService = application.getSessionManager();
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
        // Back goes to the home screen instead of finishing, so this activity is not closed and
        // the previous screen is not reopened.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    private void readSignUpFlag() {
        Intent startIntent = getIntent();
        int signUpFlag = startIntent.getIntExtra("reg_data_sign_up_in", 0);

        // Only the value 1 sets signUp; 0, a missing extra or any other value leaves it false.
        switch (signUpFlag) {
        case 1:
            signUp = true;
            break;
        default:
            break;
        }
    }

    private void showNotChangedMessage() {
        Intent intent = getIntent();
        boolean notChanged = intent
                .getBooleanExtra("reg_data_not_changed", false);

        if (notChanged) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.text_no_change), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    private void bindViews() {
        codeField = (EditText) findViewById(R.id.verify_your_details_code);
        verifyButton = (Button) findViewById(R.id.submit_verify_your_details);
        verifyButton.setOnClickListener(this);

        changeButton = (Button) findViewById(R.id.change_number);
        changeButton.setOnClickListener(this);

        infoText = (TextView) findViewById(R.id.mobile_number);
        infoText.setText(getString(R.string.text_sms_info, phoneNumber));
    }

    private void loadCredentials() {
        DriverInfo2 driver = DriverInfo2.fromPreferences(preferences);
        phoneNumber = driver.getPhone();
        token = driver.getCountryCode();
    }

    @Override
    public void onClick(View v) {
        if (verifyButton == v) {
            String code = codeField.getText().toString();
            // Exactly four characters are required, so "123" or "12345" both bring up the error
            // dialog. The expiry check comes next, so an expired but well-formed code requests a
            // new one and clears the field instead of being sent.
            if (code == null || code.length() != 4) {
                dialog = new EvdaTiaDialog(this, new OtpDismissDialogListener(
                        this));
                dialog.setTitleText(getString(R.string.dialog_error_title));
                dialog.setMessageText(getString(R.string.comments_error_required));
                dialog.setPositiveButtonText(getString(R.string.dialog_ok_fail));
                dialog.show();
            } else if (DriverSession.isOtpExpired(this)) {
                Toast.makeText(getApplicationContext(),
                        getString(R.string.one_time_password_expired),
                        Toast.LENGTH_LONG).show();
                requestOtp(phoneNumber, token);
                codeField.setText("");
            } else {
                progressDialog = ProgressDialogHelper.showProgress(this, null,
                        getString(R.string.dialog_sending), true, false);
                // Not cancelable, so the spinner stays up while the request is pending.
                progressDialog.setCancelable(false);
                verifyCode(phoneNumber, code);
            }

            return;
        }

        if (changeButton == v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.one_time_password_cant_receive));

            // The item click hands OtpChoiceListener the tapped position, so positions 0 to 3
            // follow this array order and reordering it changes what each position means.
            String[] options = new String[4];
            options[0] = getString(R.string.one_time_password_again,
                    phoneNumber);
            options[1] = getString(R.string.one_time_password_change_number);
            options[2] = getString(R.string.one_time_password_support);
            options[3] = getString(R.string.dialog_cancel);

            builder.setItems(options, new OtpChoiceListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();

            return;
        }

    }

    private void requestOtp(String phoneNumber, String token) {
        OtpResponseHandler handler = new OtpResponseHandler(this);
        OtpRequestSender jobImpl = new OtpRequestSender(this, handler);

        jobImpl.setCredentials(phoneNumber, token);
        jobImpl.execute();
    }

    /**
     * Called from onClick with phoneNumber as the first argument and the entered code. The queued
     * request reports back to an OtpVerifyResponseHandler built with this activity.
     */
    private void verifyCode(String countryCode, String code) {
        OtpVerifyResponseHandler control = new OtpVerifyResponseHandler(this);

        DriverProfileRequest job = new DriverProfileRequest(this, control,
                countryCode, code);

        job.enqueue();
    }

    public static EvdaTiaDialog getDialog(OneTimePasswordActivity self) {
        return self.dialog;
    }

    public static EvdaTiaDialog setDialog(OneTimePasswordActivity self,
            EvdaTiaDialog dialog) {
        self.dialog = dialog;
        return dialog;
    }

    public static void requestOtpFrom(OneTimePasswordActivity self,
            String countryCode, String phoneNumber) {
        self.requestOtp(countryCode, phoneNumber);
    }

    public static String getPhoneNumber(OneTimePasswordActivity self) {
        return self.phoneNumber;
    }

    public static String getToken(OneTimePasswordActivity self) {
        return self.token;
    }

    public static SharedPreferences getPreferences(OneTimePasswordActivity self) {
        return self.preferences;
    }

    public static ProgressDialog getProgressDialog(OneTimePasswordActivity self) {
        return self.progressDialog;
    }

    public static boolean isSignUp(OneTimePasswordActivity self) {
        return self.signUp;
    }

    public static AnalyticsTracker getSessionService(OneTimePasswordActivity self) {
        return self.sessionService;
    }

    /**
     * Sign-in and sign-up intents differ only in the reg_data_sign_up_in extra, 0 or 1, which
     * readSignUpFlag turns into signUp.
     */
    public static Intent createSignInIntent(Context c) {
        Intent intent = new Intent(c, OneTimePasswordActivity.class);
        intent.putExtra("reg_data_sign_up_in", 0);
        return intent;
    }

    public static Intent createSignUpIntent(Context c) {
        Intent intent = new Intent(c, OneTimePasswordActivity.class);
        intent.putExtra("reg_data_sign_up_in", 1);
        return intent;
    }
}
