/*
 * A bare screen: no content view is set and no menu is inflated. The home button closes it, the
 * settings id is consumed without action, and other items go to BaseActivity.
 */
package com.evdatia.driver.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.evdatia.driver.R;
import com.evdatia.driver.activities.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		} else if (id == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
