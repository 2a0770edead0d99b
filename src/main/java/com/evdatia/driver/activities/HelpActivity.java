/*
 * A help screen with three rows. The feedback and report rows go through FeedbackMailer with the
 * stored driver's details, and the FAQ row opens WebViewActivity with a URL under the "bundle_url"
 * extra. The home button closes the screen.
 */
package com.evdatia.driver.activities;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.evdatia.driver.R;
import com.evdatia.driver.activities.base.BaseActivity;

import unnamed.DriverInfo2;
import unnamed.FeedbackMailer;

public class HelpActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout feedbackRow;
	private LinearLayout reportRow;
	private LinearLayout faqRow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		feedbackRow = (LinearLayout) findViewById(R.id.row_app_feedback);
		faqRow = (LinearLayout) findViewById(R.id.row_faq);
		reportRow = (LinearLayout) findViewById(R.id.row_report);

		feedbackRow.setOnClickListener(this);
		faqRow.setOnClickListener(this);
		reportRow.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The session is read on every click, so the details sent match whatever driver is stored
		// at that moment.
		DriverInfo2 session = DriverInfo2.fromPreferences(PreferenceManager.getDefaultSharedPreferences(this));

		// Without a stored session the id stays Integer.MIN_VALUE and the name and phone stay
		// "na", so the mailer still receives values.
		int driverId = Integer.MIN_VALUE;
		String firstName = "na";
		String phone = "na";
		if (session != null) {
			driverId = session.getDriverId();
			firstName = session.getFirstName();
			phone = session.getPhone();
		}

		// Rows are matched by reference to the views found in onCreate.
		if (feedbackRow == v) {
			FeedbackMailer.sendReport(this, 8, 3, firstName, driverId, phone);
		} else if (faqRow == v) {
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("bundle_url", "http://www.driver-app.example/faq-driver");
			startActivity(intent);
		} else if (reportRow == v) {
			FeedbackMailer.sendFeedback(this, 3, firstName, driverId);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
