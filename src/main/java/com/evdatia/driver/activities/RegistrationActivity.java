/*
 * Drives the data-entry part of driver sign-up on top of the base registration flow.
 * proceedRegistration fills the registration array with phone, email, name, language, position and
 * device id, then asks CityListLoader for cities. The static helpers then open either
 * HackLicenceActivity or the waiting-list dialog. The licence result adds the city id and photo to
 * the same array and starts DriverValidation; finishRegistration later sends that array with
 * DriverRegistration. When a code is sent, onPhoneSubmitted stores the phone on the saved driver
 * for sign-in.
 */
package com.evdatia.driver.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evdatia.driver.R;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import unnamed.CityListLoader;
import unnamed.CoverageRegion;
import unnamed.DialogDismissClickListener;
import unnamed.DialogDismissListener;
import unnamed.DriverInfo2;
import unnamed.DriverRegistration;
import unnamed.DriverStatusStore;
import unnamed.DriverValidation;
import unnamed.LocationHelper;
import unnamed.PinVerifyClickListener;
import unnamed.ProgressDialogHelper;
import unnamed.RegistrationErrorCallback;
import unnamed.RegistrationResponseCallback2;
import unnamed.SubscribeMailCallback;
import unnamed.VehicleListCallback;
import unnamed.WaitingListJoin;

/**
 * Sign-up and sign-in. Step 2 (phone only) asks for a one-time code (base class). Step 1 signs a
 * new driver up: served cities near the driver (CityListLoader), city and licence photo
 * (HackLicenceActivity), then DriverValidation and DriverRegistration; no city served offers the
 * waiting list.
 */
public class RegistrationActivity extends BaseRegistrationActivity {

    /**
     * Request code that ties the startActivityForResult call in showVehicles to the branch in
     * onActivityResult.
     */
    private static final int REQUEST_LICENCE = 2;

    /**
     * Holds the name typed in the waiting-list dialog, prefilled from the first-name field.
     */
    public EditText pinInput;
    /**
     * Raw list set by setVehicles; onActivityResult casts its items to CoverageRegion and picks
     * one by the index HackLicenceActivity returns.
     */
    private ArrayList vehicles;
    private AlertDialog activeDialog;
    /**
     * Has 18 slots, filled in proceedRegistration: 0 phone, 1 email, 2 first name, 3 language, 11
     * "US", 13 latitude, 14 longitude, 15 device id. Slot 12 (city id) and slot 17 (photo) come
     * from the licence result, and the rest stay null.
     */
    private String[] registration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before content is added to the window, hence before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        prefillFromExtras();
    }

    /**
     * Re-registration comes from the code screen to change the data: the stored data is filled in
     * and the phone field waits for the new number.
     */
    @Override
    protected void onSubmit() {
        (secondStepLayout.getVisibility() == View.VISIBLE ? alternatePhoneEdit : phoneEdit).requestFocus();
    }

    @Override
    protected boolean isPhoneValid() {
        // Separators are stripped first, so "+1 555 010 0100" is checked as "+15550100100".
        if (PhoneNumberUtils.isGlobalPhoneNumber(PhoneNumberUtils.stripSeparators(phoneNumber))) {
            return true;
        }
        // On a bad number a dialog is shown, and returning false stops the flow.
        showDialog(getString(R.string.titleAlert), getString(R.string.messageMissingRegistrationPhone), getString(R.string.textRegistrationNeedPhone), null, 0);
        return false;
    }

    /**
     * The phone counts as changed unless a code is pending for it, so unchanged data skips a new
     * registration only then.
     */
    @Override
    protected boolean isPhoneChanged() {
        return !DriverStatusStore.isOneTimePassword(this);
    }

    /**
     * Params as DriverRegistration.buildRegistrationJson reads them; city and photo follow from
     * HackLicenceActivity.
     */
    @Override
    protected void proceedRegistration() {
        Location location = LocationHelper.getLastKnownLocation(this);
        // Without a last known location both coordinates are 0, which String.valueOf turns into
        // "0.0".
        double lat = location == null ? 0 : location.getLatitude();
        double lng = location == null ? 0 : location.getLongitude();
        registration = new String[]{phoneNumber, emailEdit.getText().toString(), firstNameEdit.getText().toString(), language,
                null, null, null, null, null, null, null, "US", null, String.valueOf(lat), String.valueOf(lng),
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), null, null};
        // Shows the spinner and disables next while the city list loads.
        setLoading(this, true);
        new CityListLoader(this, new VehicleListCallback(this), lat, lng, language).send();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and results without an intent, get only the base class handling
        // above.
        if (requestCode != REQUEST_LICENCE || data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // Without the index extra, the first city (index 0) is used.
            registration[12] = String.valueOf(((CoverageRegion) vehicles.get(data.getIntExtra(HackLicenceActivity.EXTRA_CITY_INDEX, 0))).getId());
            // If the file can't be read, readPhoto returns null and slot 17 stays null.
            registration[17] = readPhoto(data.getStringExtra(HackLicenceActivity.EXTRA_PHOTO));
            progressDialog = ProgressDialogHelper.showProgress(this, "", getString(R.string.please_wait), true, false);
            // Validation comes first; finishRegistration later sends the same array to
            // DriverRegistration.
            DriverValidation validation = new DriverValidation(this, new RegistrationResponseCallback2(this), null, null);
            validation.validateDriver(registration);
            validation.enqueue();
        } else if (data.getBooleanExtra(HackLicenceActivity.EXTRA_SUBSCRIBE, false)) {
            startActivity(new Intent(this, MailingListActivity.class));
        }
    }

    private static String readPhoto(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            // The whole file is read into memory, with its length cast to int.
            byte[] bytes = new byte[(int) file.length()];
            file.readFully(bytes);
            // NO_WRAP gives a single line with no line breaks; every 3 bytes become 4 characters,
            // so a 300-byte photo gives 400 characters.
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            // The error is only printed, and null goes back to the caller.
            return null;
        }
    }

    @Override
    protected void onRegistrationSuccess(Object object) {
        ((DriverInfo2) object).saveToPreferences(preferences);
    }

    /**
     * The code was sent to this phone: it is stored for the code screen as a sign-in driver.
     */
    @Override
    public void onPhoneSubmitted(String phone) {
        // Loads the stored driver so its other saved fields are kept; only the phone, country and
        // sign-in flag change.
        DriverInfo2 driver = DriverInfo2.fromPreferences(preferences);
        driver.setPhone(phone);
        driver.setCountryCode("US");
        driver.setJustForSignIn(true);
        driver.saveToPreferences(preferences);
    }

    private void showWaitingListDialog() {
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        pinInput = new EditText(this);
        // The first field takes the name and starts from the typed first name; the second field
        // starts from the typed email.
        pinInput.setText(firstNameEdit.getText());
        EditText email = new EditText(this);
        email.setText(emailEdit.getText());
        form.addView(pinInput);
        form.addView(email);
        activeDialog = new AlertDialog.Builder(this).setTitle(R.string.no_supported_cities).setView(form)
                .setPositiveButton(R.string.dialog_ok, null).setNegativeButton(R.string.dialog_cancel, null).create();
        activeDialog.setOnDismissListener(new DialogDismissListener(this));
        // The buttons exist only once the dialog is shown, so their listeners are set after
        // show(). Setting listeners on the button views replaces the dialog's own handling, so a
        // click no longer closes the dialog by itself; the listeners get the dialog so they can
        // close it.
        activeDialog.show();
        activeDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new PinVerifyClickListener(this, email, activeDialog));
        activeDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DialogDismissClickListener(this, activeDialog));
    }

    /**
     * The spinner and the next button move in opposite directions: while loading, the spinner
     * shows and next is disabled.
     */
    public static void setLoading(RegistrationActivity activity, boolean loading) {
        activity.setProgressBarIndeterminateVisibility(loading);
        activity.nextButton.setEnabled(!loading);
    }

    public static void setVehicles(RegistrationActivity activity, ArrayList vehicles) {
        activity.vehicles = vehicles;
    }

    public static ArrayList getVehicles(RegistrationActivity activity) {
        return activity.vehicles;
    }

    public static void showNoVehicles(RegistrationActivity activity) {
        activity.showWaitingListDialog();
    }

    /**
     * The result comes back to onActivityResult with REQUEST_LICENCE.
     */
    public static void showVehicles(RegistrationActivity activity) {
        activity.startActivityForResult(HackLicenceActivity.createIntent(activity, activity.vehicles), REQUEST_LICENCE);
    }

    public static void submitSubscription(RegistrationActivity activity, String name, String email) {
        WaitingListJoin join = new WaitingListJoin(activity, new SubscribeMailCallback(activity), null, null);
        Location location = LocationHelper.getLastKnownLocation(activity);
        // Unlike proceedRegistration, a missing location here sends "0" rather than "0.0".
        join.joinWaitingList(name, email, location == null ? "0" : String.valueOf(location.getLatitude()), location == null ? "0" : String.valueOf(location.getLongitude()));
        join.enqueue();
    }

    public static AlertDialog getActiveDialog(RegistrationActivity activity) {
        return activity.activeDialog;
    }

    public static void setActiveDialog(RegistrationActivity activity, AlertDialog dialog) {
        activity.activeDialog = dialog;
    }

    /**
     * Needs registration already filled by proceedRegistration and the licence result; the array
     * is sent as it stands.
     */
    public static void finishRegistration(RegistrationActivity activity) {
        DriverRegistration request = new DriverRegistration(activity, new RegistrationErrorCallback(activity), null, null);
        request.registerDriver(activity.registration);
        request.enqueue();
    }
}
