/*
 * Edits the driver's taxi profile, starting from a DriverInfo2 read from the default shared
 * preferences. The text fields and the shown icon start from the stored driver. A pick coming back
 * through onActivityResult goes to selectedCabType or selectedCabColor, depending on
 * singleCabMode. saveProfile collects the current values, shows a progress dialog and queues a
 * DriverProfileUpdate whose callback receives the same values. The public static accessors let the
 * listener classes reach private state and the app-wide managers.
 */
package com.evdatia.driver.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.evdatia.driver.R;
import com.evdatia.driver.ZabKabDriverApplication;
import com.evdatia.driver.activities.base.BaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import unnamed.AnalyticsTracker;
import unnamed.CabIconAdapter;
import unnamed.DriverInfo2;
import unnamed.DriverProfileUpdate;
import unnamed.DriverSession;
import unnamed.ProfileAllCabsListener;
import unnamed.ProfileCabSelectListener;
import unnamed.ProfileEditClickListener;
import unnamed.ProfileUpdateCallback;
import unnamed.ProfileUpdateRunnable;
import unnamed.ProgressDialogHelper;
import unnamed.RideRequest;

/**
 * The taxi profile: cab number, company, plate, cab type and colour (picked in CabListActivity)
 * and three checkboxes; save sends the update (ProfileUpdateCallback closes the screen).
 */
public class ProfileActivity extends BaseActivity {

    /**
     * Public so the binder can assign them; they stay null until ButterKnife.bind runs in
     * onCreate.
     */
    @Bind(R.id.profile_credit_card) public CheckBox mCreditCardCheckBox;
    @Bind(R.id.profile_wheelchair) public CheckBox mWheelchairAccessibleCheckBox;
    @Bind(R.id.profile_always_use_car) public CheckBox mAlwaysUseThisCarCheckBox;

    private EditText cabNumberEdit;
    private EditText cabCompanyEdit;
    private EditText licensePlateEdit;
    private ImageView cabIcon;
    private SharedPreferences preferences;
    private DriverInfo2 driver;
    private ProgressDialog progressDialog;
    /**
     * Decides how the next result with request code 1 is read: true reads it as a cab type, false
     * as a colour.
     */
    private boolean singleCabMode;
    /**
     * Integer.MIN_VALUE means nothing has been picked yet, so cabType() and cabColor() fall back
     * to the driver's stored values.
     */
    private int selectedCabType = Integer.MIN_VALUE;
    private int selectedCabColor = Integer.MIN_VALUE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Must follow setContentView, since the bound views are looked up in the content just set.
        ButterKnife.bind(this);
        // getActionBar() returns null when the window has no action bar, so the up arrow is
        // enabled only when one exists.
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        driver = DriverInfo2.fromPreferences(preferences);
        cabNumberEdit = (EditText) findViewById(R.id.profile_cab_number);
        cabCompanyEdit = (EditText) findViewById(R.id.profile_cab_company);
        licensePlateEdit = (EditText) findViewById(R.id.profile_license_plate);
        cabIcon = (ImageView) findViewById(R.id.profile_cab_icon);
        cabNumberEdit.setText(driver.getCabNumber());
        cabCompanyEdit.setText(driver.getCabCompany());
        licensePlateEdit.setText(driver.getLicensePlate());
        findViewById(R.id.profile_cab_type).setOnClickListener(new ProfileCabSelectListener(this));
        findViewById(R.id.profile_cab_color).setOnClickListener(new ProfileAllCabsListener(this));
        findViewById(R.id.profile_save).setOnClickListener(new ProfileEditClickListener(this));
        // No pick has been made at this point, so the icon shows the stored colour and type.
        showCabIcon();
        // run() is called directly, so it executes on the calling thread during onCreate rather
        // than on a new thread.
        new ProfileUpdateRunnable(this, driver).run();
    }

    /**
     * Example: with stored type 2 and no pick this returns 2; after picking 3 it returns 3.
     */
    private int cabType() {
        return selectedCabType == Integer.MIN_VALUE ? driver.getCabType() : selectedCabType;
    }

    private int cabColor() {
        return selectedCabColor == Integer.MIN_VALUE ? driver.getCabColor() : selectedCabColor;
    }

    private void showCabIcon() {
        cabIcon.setImageResource(CabIconAdapter.getIconResource(cabColor(), cabType()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; a cancelled pick leaves the current
        // values and the icon unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The type list is open in single cab mode, the colour list otherwise.
            if (singleCabMode) {
                selectedCabType = data.getIntExtra("parameter1", Integer.MIN_VALUE);
                // The driver being edited takes it, so the colour list follows the picked type.
                driver.setCabType(selectedCabType);
            } else {
                // A result without a "parameter1" extra gives MIN_VALUE, which cabColor() treats
                // as no pick, so the stored colour shows again.
                selectedCabColor = data.getIntExtra("parameter1", Integer.MIN_VALUE);
            }
            showCabIcon();
        }
    }

    @OnClick(R.id.profile_credit_card_row)
    public void selectCheckbox1() {
        mCreditCardCheckBox.toggle();
    }

    @OnClick(R.id.profile_wheelchair_row)
    public void selectCheckbox2() {
        mWheelchairAccessibleCheckBox.toggle();
    }

    @OnClick(R.id.profile_always_use_car_row)
    public void selectCheckbox3() {
        mAlwaysUseThisCarCheckBox.toggle();
    }

    /**
     * Values are read from the views at save time, so the current on-screen edits are what get
     * sent.
     */
    private void saveProfile() {
        String number = cabNumberEdit.getText().toString();
        String company = cabCompanyEdit.getText().toString();
        String plate = licensePlateEdit.getText().toString();
        boolean wheelchair = mWheelchairAccessibleCheckBox.isChecked();
        boolean creditCards = mCreditCardCheckBox.isChecked();
        // Stored in progressDialog, the field that getProgressDialog returns.
        progressDialog = ProgressDialogHelper.showProgress(this, "", getString(R.string.please_wait), true, false);
        // The callback gets the same values as the request, plus the always-use-car checkbox,
        // which the request itself does not carry.
        DriverProfileUpdate update = new DriverProfileUpdate(this, new ProfileUpdateCallback(this, driver, number, company, cabType(), cabColor(),
                wheelchair, plate, creditCards, preferences, mAlwaysUseThisCarCheckBox.isChecked()), driver.getApiToken(), driver.getApiSecret());
        // Type, colour and the two flags go as strings; for example, type 3 becomes "3" and a
        // checked wheelchair box becomes "true".
        update.updateProfile(driver.getUserEmail(), driver.getFirstName(), driver.getLanguage(), driver.getLastName(), number,
                String.valueOf(cabColor()), company, String.valueOf(cabType()), String.valueOf(wheelchair), plate, null, "5", String.valueOf(creditCards));
        // Nothing is sent until enqueue is called on the built request.
        update.enqueue();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen without saving the edits.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static void setSingleCabMode(ProfileActivity activity, boolean singleCabMode) {
        activity.singleCabMode = singleCabMode;
    }

    public static DriverInfo2 getDriverInfo(ProfileActivity activity) {
        return activity.driver;
    }

    /**
     * Returns the raw pick, so it is Integer.MIN_VALUE until a type comes back, unlike cabType(),
     * which falls back to the driver.
     */
    public static int getSelectedCabId(ProfileActivity activity) {
        return activity.selectedCabType;
    }

    public static void handleEditClick(ProfileActivity activity) {
        activity.saveProfile();
    }

    /**
     * Reads the session from the application object; the cast requires the app to run as
     * ZabKabDriverApplication.
     */
    public static DriverSession getDriverManager(ProfileActivity activity) {
        return ((ZabKabDriverApplication) activity.getApplication()).getAuthManager();
    }

    public static ProgressDialog getProgressDialog(ProfileActivity activity) {
        return activity.progressDialog;
    }

    public static AnalyticsTracker getAnalyticsTracker(ProfileActivity activity) {
        return activity.analytics;
    }

    /**
     * Fetched from the settings manager on each call rather than kept in a field.
     */
    public static RideRequest getDispatch(ProfileActivity activity) {
        return ((ZabKabDriverApplication) activity.getApplication()).getSettingsManager().getDispatch();
    }
}
