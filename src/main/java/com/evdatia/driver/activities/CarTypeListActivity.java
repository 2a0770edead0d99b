/*
 * Shows the car type screen from its layout and inflates its options menu; the settings item is
 * consumed with no action, and every other item goes to BaseActivity.
 */
package com.evdatia.driver.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.evdatia.driver.R;
import com.evdatia.driver.activities.base.BaseActivity;

public class CarTypeListActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_types);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.car_type_list, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning true marks the settings item as handled, so it neither acts nor reaches the
		// base class.
		if (item.getItemId() == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
