/*
 * Shows a list of how-to-use entries with an up arrow in the action bar that closes the screen.
 * HowToUseAdapter supplies the rows, and taps on them go to a HowToUseItemClickListener; both are
 * built with this activity.
 */
package com.evdatia.driver.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import com.evdatia.driver.R;
import com.evdatia.driver.activities.base.BaseActivity;

import unnamed.HowToUseAdapter;
import unnamed.HowToUseItemClickListener;

public class HowToUseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);

        // getActionBar() can return null, for example under a theme without an action bar, so the
        // up arrow is enabled only when one exists.
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ListView listView = (ListView) findViewById(R.id.HowToUseListview);

        listView.setAdapter(new HowToUseAdapter(this, null));
        listView.setOnItemClickListener(new HowToUseItemClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            break;
        default:
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}
