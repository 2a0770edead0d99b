/*
 * Loads the customers for the stored session and lists them in a RecyclerView, sorted by name. The
 * views are set up once in onCreate. onStart re-reads the session each time the screen becomes
 * visible. If the token or secret is missing it finishes with a toast; otherwise it queues a
 * CustomersRequest. The request reports through a CustomerListCallback holding this activity,
 * which reaches the private display methods through the static displayLoadError and
 * displayCustomers helpers. A fetch shows the progress view and hides the empty view, and either
 * outcome hides the progress view again.
 */
package com.evdatia.driver.activities;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.evdatia.driver.R;
import com.evdatia.driver.activities.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.ContactsAdapter;
import unnamed.CustomerListCallback;
import unnamed.CustomerNameComparator;
import unnamed.CustomersRequest;
import unnamed.DriverInfo2;
import unnamed.RequestCallback;
import unnamed.ResponseMessage;

public class CustomerBaseActivity extends BaseActivity {

	private ContactsAdapter adapter;

	private View progressView;

	private View emptyView;

	private DriverInfo2 session;
	private RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_list);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		initTrackers();
	}

	private void initTrackers() {
		recyclerView = (RecyclerView) findViewById(R.id.cards);
		// use this setting to improve performance if you know that changes
		// in content do not change the layout size of the RecyclerView
		recyclerView.setHasFixedSize(true);

		// use a linear layout manager
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);

		progressView = findViewById(R.id.progress);
		emptyView = findViewById(R.id.empty_list);

		// The adapter starts with no contacts; showCustomers supplies them once the request
		// answers.
		adapter = new ContactsAdapter(null);
		recyclerView.setAdapter(adapter);
	}

	@Override
	protected void onStart() {
		super.onStart();

		session = DriverInfo2.fromPreferences(PreferenceManager.getDefaultSharedPreferences(this));

		// Both the token and the secret go into CustomersRequest, so a session lacking either
		// cannot load and the screen closes instead.
		if (session == null || session.getApiToken() == null || session.getApiSecret() == null) {
			Toast.makeText(this, getString(R.string.could_not_load_customers), Toast.LENGTH_SHORT).show();
			finish();
		} else {
			fetchCustomers(new CustomerListCallback(this));
		}
	}

	private void fetchCustomers(RequestCallback requestCallback) {
		CustomersRequest request = new CustomersRequest(this, requestCallback, session.getApiToken(), session.getApiSecret());
		request.enqueue();

		progressView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	public static void displayLoadError(CustomerBaseActivity activity) {
		activity.showLoadError();
	}

	private void showLoadError() {
		progressView.setVisibility(View.GONE);

		Toast.makeText(this, getString(R.string.could_not_load_customers), Toast.LENGTH_SHORT).show();
	}

	public static void displayCustomers(CustomerBaseActivity activity, ArrayList customers) {
		activity.showCustomers(customers);
	}

	/**
	 * The list is sorted in place before it reaches the adapter. A null or empty list is still
	 * passed to the adapter, but the cards are hidden and the empty view shown, e.g. zero
	 * customers gives a hidden list and a visible empty message.
	 */
	private void showCustomers(ArrayList<ResponseMessage> customers) {
		progressView.setVisibility(View.GONE);

		if (customers != null) {
			Collections.sort(customers, new CustomerNameComparator(this));
		}
		if (customers == null || customers.size() <= 0) {
			adapter.setContacts(customers);
			recyclerView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			adapter.setContacts(customers);
			recyclerView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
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
