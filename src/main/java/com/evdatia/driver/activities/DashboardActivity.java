/*
 * Shows a driver's statistics and a seven-bar chart. onCreate sets the layout, binds the annotated
 * fields through Butter Knife, configures the chart, then creates a WeeklyChartPresenter holding
 * this activity. The public methods fill the text views from a RideRecord, hand prepared data to
 * the chart, and show or dismiss a progress dialog kept in a field between those calls.
 */
package com.evdatia.driver.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.evdatia.driver.R;

import unnamed.DialogPresenter;
import unnamed.ProgressDialogHelper;
import unnamed.RideRecord;
import unnamed.RideStop;
import unnamed.WeeklyChartPresenter;
import unnamed.akl;
import unnamed.BarChartData;

public class DashboardActivity extends Activity {

	/**
	 * These fields are package-private so the binder class in the same package can assign them
	 * directly.
	 */
	@Bind(R.id.driver_name) TextView mDriverNameTextView;
	@Bind(R.id.address) TextView mCityTextView;
	@Bind(R.id.active_since) TextView mActiveSince;
	@Bind(R.id.requests) TextView mRequestsTextView;
	@Bind(R.id.completed) TextView mCompletedTextView;
	@Bind(R.id.missed) TextView mMissedTextView;
	@Bind(R.id.cancelled) TextView mCancelledTextView;
	@Bind(R.id.timespan) TextView mTimespanTextView;

	@Bind(R.id.chart) BarChart mChart;
	@Bind(R.id.bar_1) TextView mBar1;
	@Bind(R.id.bar_2) TextView mBar2;
	@Bind(R.id.bar_3) TextView mBar3;
	@Bind(R.id.bar_4) TextView mBar4;
	@Bind(R.id.bar_5) TextView mBar5;
	@Bind(R.id.bar_6) TextView mBar6;
	@Bind(R.id.bar_7) TextView mBar7;

	private WeeklyChartPresenter presenter;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setUpLayout();
		presenter = new WeeklyChartPresenter(this);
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

	private void setUpLayout() {
		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		// ButterKnife.bind must follow setContentView because it finds views in the inflated
		// layout, and setUpChart must follow bind because it uses mChart.
		setContentView(R.layout.activity_dashboard);
		ButterKnife.bind(this);
		setUpChart();
	}

	private void setUpChart() {
		mChart.setDescription("");

		// MPAndroidChart draws value labels only while fewer than 60 entries are visible, and
		// these values are drawn inside the bars rather than above them.
		mChart.setMaxVisibleValueCount(60);
		mChart.setPinchZoom(false);

		mChart.setDrawGridBackground(false);
		mChart.setDrawBarShadow(false);

		mChart.setDrawValueAboveBar(false);

		mChart.getAxisLeft().c(false);
		mChart.getAxisRight().d(false);

		mChart.getXAxis().a(akl.TOP);

		mChart.getLegend().d(false);

		mChart.getAxisLeft().a(false);
		mChart.getXAxis().a(false);

		mChart.getAxisLeft().b(false);
		mChart.getXAxis().a(getResources().getColor(2131624072));
		// With touch disabled the chart ignores every gesture, so it can be neither zoomed nor
		// scrolled.
		mChart.setTouchEnabled(false);
	}

	public void showStats(RideRecord rideRecord, String driverName, String activeSince, String timespan) {
		mDriverNameTextView.setText(driverName);
		mCityTextView.setText(rideRecord.getAddress());
		// active_since is a format pattern that receives the record's date.
		mActiveSince.setText(String.format(getString(R.string.active_since), rideRecord.getDate()));

		// The four counters show, in order, the record's passengers, duration, distance and wait,
		// each as plain text.
		mRequestsTextView.setText(String.valueOf(rideRecord.getPassengers()));
		mCompletedTextView.setText(String.valueOf(rideRecord.getDuration()));
		mMissedTextView.setText(String.valueOf(rideRecord.getDistance()));
		mCancelledTextView.setText(String.valueOf(rideRecord.getWait()));

		mTimespanTextView.setText(timespan);

		// With a non-empty stop list, bars one to seven show the sequence values of stops 0
		// through 6 in order; with an empty list the bar labels keep their previous text.
		if (!rideRecord.getStops().isEmpty()) {
			mBar1.setText(String.valueOf(((RideStop) rideRecord.getStops().get(0)).getSequence()));
			mBar2.setText(String.valueOf(((RideStop) rideRecord.getStops().get(1)).getSequence()));
			mBar3.setText(String.valueOf(((RideStop) rideRecord.getStops().get(2)).getSequence()));
			mBar4.setText(String.valueOf(((RideStop) rideRecord.getStops().get(3)).getSequence()));
			mBar5.setText(String.valueOf(((RideStop) rideRecord.getStops().get(4)).getSequence()));
			mBar6.setText(String.valueOf(((RideStop) rideRecord.getStops().get(5)).getSequence()));
			mBar7.setText(String.valueOf(((RideStop) rideRecord.getStops().get(6)).getSequence()));
		}
	}

	public void showChart(BarChartData data) {
		mChart.setData(data);
		mChart.a(500);

		// invalidate forces a redraw so the newly set data appears.
		mChart.invalidate();
	}

	public void showProgress() {
		// The dialog is kept so hideProgress dismisses the same instance shown here.
		progressDialog = ProgressDialogHelper.showProgress(this, "", getString(R.string.please_wait), true, true);
	}

	public void hideProgress() {
		DialogPresenter.dismissDialog(progressDialog);
	}
}
