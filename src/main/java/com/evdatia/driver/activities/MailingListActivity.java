/*
 * Collects a name and email for a mailing list, prefilled from the stored driver profile, and
 * submits them with the last known location through a WaitingListJoin job that is given a
 * MailingListRequestCallback. An empty field gives a toast, and a malformed email gives an error
 * dialog. A status code reaches onSubscribeResult through the static handleSubscribeResult. A 200
 * or 201 stores a subscribed flag in shared preferences, and a MailingListDialogRunnable is then
 * run on the UI thread. The static getDialog and setDialog expose the dialog field to other
 * classes.
 */
package com.evdatia.driver.activities;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.evdatia.driver.R;
import com.evdatia.driver.activities.base.BaseActivity;
import com.evdatia.driver.views.EvdaTiaDialog;

import unnamed.DriverInfo2;
import unnamed.EmailValidator;
import unnamed.LocationHelper;
import unnamed.MailingListDialogListener;
import unnamed.MailingListDialogRunnable;
import unnamed.MailingListRequestCallback;
import unnamed.WaitingListJoin;

public class MailingListActivity extends BaseActivity implements View.OnClickListener {

	private EditText nameField;
	private EditText emailField;

	private Button submitButton;

	private EvdaTiaDialog dialog;

	// Accessors used by the listener and response handler classes.
	public static EvdaTiaDialog getDialog(MailingListActivity activity) {
		return activity.dialog;
	}

	public static EvdaTiaDialog setDialog(MailingListActivity activity, EvdaTiaDialog dialog) {
		activity.dialog = dialog;
		return dialog;
	}

	public static void handleSubscribeResult(MailingListActivity activity, int statusCode) {
		activity.onSubscribeResult(statusCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mailing_list_layout);
		nameField = (EditText) findViewById(R.id.mailing_list_name);
		emailField = (EditText) findViewById(R.id.mailing_list_email);

		submitButton = (Button) findViewById(R.id.mailing_list_submit);
		submitButton.setOnClickListener(this);
		
        DriverInfo2 driver = DriverInfo2.fromPreferences(PreferenceManager
                .getDefaultSharedPreferences(this));
            nameField.setText(driver.getFirstName());
            emailField.setText(driver.getUserEmail());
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
	public void onClick(View v) {
		String name = nameField.getText().toString();
		String email = emailField.getText().toString();
		// Both fields are required; an empty name or email gives the toast before the email format
		// is ever checked.
		if (name == null || email == null || name.length() == 0
				|| email.length() == 0) {
			Toast alert = Toast.makeText(
					getApplicationContext(),
					getString(R.string.comments_error_required),
					Toast.LENGTH_LONG);
			alert.show();
		} else if ((emailField.getText().toString().length() != 0 && !EmailValidator.isValid(emailField
				.getText().toString()))) {
			// The dialog is stored in the field so MailingListDialogListener and the static
			// accessors can reach it afterwards.
			dialog = new EvdaTiaDialog(this,
					new MailingListDialogListener(this));
			dialog.setTitleText(getString(R.string.dialog_error_title));
			dialog.setMessageText(getString(R.string.comments_error_invalid));
			dialog.setPositiveButtonText(getString(R.string.dialog_ok));
			dialog.show();

		} else {
			submitSubscription(name, email);
		}
	}

	private void submitSubscription(String name, String email) {
        MailingListRequestCallback control = new MailingListRequestCallback(this);
        
        WaitingListJoin job = new WaitingListJoin(this, control, null, null);
        
        // Without a last known location the coordinates are sent as the strings "0" and "0";
        // otherwise latitude and longitude go through String.valueOf.
        Location loc = LocationHelper.getLastKnownLocation(this);
        
        if (loc != null) {
            job.joinWaitingList(name, email, String.valueOf(loc.getLatitude()), String.valueOf(loc.getLongitude()));
        } else {
            job.joinWaitingList(name, email, "0", "0");
        }
        
        job.enqueue();
	}

	private void onSubscribeResult(int statusCode) {

		// Only 200 and 201 set driver_subscribed_mail, and commit writes synchronously. The
		// runnable is run for every status, success or not; runOnUiThread executes it at once on
		// the UI thread, or posts it there from any other thread.
		if (statusCode == 200 || statusCode == 201) {
		    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
            edit.putBoolean("driver_subscribed_mail", true);
            edit.commit();
		}
		runOnUiThread(new MailingListDialogRunnable(this));

	}

	/**
	 * A null dialog is skipped, and any exception thrown by dismiss is caught and ignored.
	 */
	public void dismissDialog(Dialog dialog2) {
		try {
			if (dialog2 != null) {
				dialog2.dismiss();
			}
		} catch (Exception e) {

		}
	}

	public void showDialog(Dialog dialog) {
		// Shows only when the dialog is not already visible and the activity is not finishing,
		// since a dialog attached to a finishing activity's window can fail to show.
		if (!dialog.isShowing() && !this.isFinishing()) {
			dialog.show();
		}
	}
}
