/*
 * Shows the newest record from a DriverHistory kept in default shared preferences: its date and
 * time plus either a phone number or a name, depending on its status. On devices with telephony,
 * the image button gets a LastPersonClickListener. That listener can reach callPhone through the
 * static callPhoneFrom to dial the trimmed number. With no record or no timestamp, the image and
 * its caption are hidden and an empty-history message fills the info text.
 */
package com.evdatia.driver.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evdatia.driver.R;
import com.evdatia.driver.activities.base.BaseActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.DriverHistory;
import unnamed.DriverRecord;
import unnamed.LastPersonClickListener;
import unnamed.PhoneUtils;

public class LastPersonActivity extends BaseActivity {

    private DriverHistory lastPersonStore;

    // Used by the click listener to start the call.
    public static void callPhoneFrom(LastPersonActivity activity, String phoneNumber) {
        activity.callPhone(phoneNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.last_person_layout);

        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        lastPersonStore = new DriverHistory(sharedPreferences);
        DriverRecord info = lastPersonStore.getFirstDriver();
        // A record without a timestamp is treated like no record, since the date and time strings
        // below are formatted from it.
        if (info == null || info.getTimestamp() == null) {
            ImageView imageButton = (ImageView) findViewById(R.id.last_person);
            View textView = findViewById(R.id.last_person_text);
            imageButton.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            String message = getResources().getString(R.string.text_last_car_empty);
            TextView infoView = (TextView) findViewById(R.id.last_info);
            infoView.setText(message);
        } else {
            // Both formatters use the US locale but the device's current time zone, so the stored
            // timestamp prints as local clock time: a short time and a long date with the month
            // spelled out.
            TimeZone timeZone = Calendar.getInstance().getTimeZone();
            DateFormat timeFormat = SimpleDateFormat.getTimeInstance(
                    SimpleDateFormat.SHORT, Locale.US);
            DateFormat dateFormat = SimpleDateFormat.getDateInstance(
                    SimpleDateFormat.LONG, Locale.US);

            timeFormat.setTimeZone(timeZone);
            dateFormat.setTimeZone(timeZone);

            String dateString = dateFormat.format(info.getTimestamp());
            String timeString = timeFormat.format(info.getTimestamp());

            String text = "";
            TextView textView2 = (TextView) findViewById(R.id.last_person_text);
            // Status 0 with a phone gives the phone text and the call caption, and status 1 with a
            // name gives the name text and the see-car caption. Any other combination leaves the
            // info text empty and the caption as laid out.
            if (info.getStatus() == 0 && info.getPhone() != null) {
                text = getResources().getString(R.string.text_last_person,
                        dateString, timeString, info.getPhone());
                textView2.setText(R.string.text_call);

            } else if (info.getStatus() == 1 && info.getName() != null) {
                text = getResources().getString(R.string.text_last_driver,
                        dateString, timeString, info.getName());
                textView2.setText(R.string.text_see_car);
            }
            TextView textView1 = (TextView) findViewById(R.id.last_info);
            textView1.setText(text);

            ImageView imageButton = (ImageView) findViewById(R.id.last_person);

            if (PhoneUtils.hasTelephony(this)) {
                // The number may be null, for example on a status 1 record; callPhone then shows
                // nothing and starts no call.
                final String phoneNumber = info.getPhone();
                imageButton.setVisibility(View.VISIBLE);
                imageButton.setOnClickListener(new LastPersonClickListener(this,
                        phoneNumber));
            } else {
                imageButton.setVisibility(View.GONE);
                textView2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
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

    private void callPhone(String phoneNumber) {

        // Without telephony a toast replaces the call, and a null or blank number is ignored.
        // Otherwise the trimmed number becomes a tel: URI for a direct ACTION_CALL, which needs
        // the call-phone permission.
        if (!PhoneUtils.hasTelephony(this)) {
            Toast.makeText(this, getString(R.string.text_no_phone),
                    Toast.LENGTH_LONG).show();
        } else if (phoneNumber != null && !phoneNumber.trim().isEmpty()) {
            String target = "tel:" + phoneNumber.trim();
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse(target));
            startActivity(intent);
        }

    }

}
