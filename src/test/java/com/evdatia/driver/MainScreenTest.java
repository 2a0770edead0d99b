/*
 * Drives the main screen through its startup splash and status banners, using a registered driver
 * set up with DutyTest's helpers. The first test holds the splash on its searching-location panel
 * until a fix arrives. It then checks the map target, drawer fields, coach mark dismissal, the
 * centering menu item and the About link. The second test disables GPS and drops connectivity to
 * show the no-GPS panel and the no-internet banner. Each test stores its controller in the shared
 * field so tearDown can destroy it and reset the stored driver status.
 */
package com.evdatia.driver;

import static com.evdatia.driver.DutyTest.app;
import static com.evdatia.driver.DutyTest.fix;
import static com.evdatia.driver.DutyTest.registered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.evdatia.driver.activities.AboutActivity;
import com.evdatia.driver.activities.MainActivity;
import com.evdatia.driver.views.EvdaTiaSplashDialog;
import com.google.android.m4b.maps.GoogleMap;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import unnamed.DriverStatus;
import unnamed.DriverStatusStore;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class MainScreenTest extends AppTestBase {
    /**
     * Assigned by each test so tearDown can destroy the activity it built.
     */
    ActivityController<MainActivity> ac;

    @After
    public void tearDown() {
        ac.destroy();
        // Puts the persisted driver status back to DriverStatus.UNKOWN so later tests do not
        // inherit the registration done here.
        DriverStatusStore.saveStatus(app(), DriverStatus.UNKOWN);
    }

    @Test
    public void splashWaitsForLocationThenMapAndDrawerShowTheDriver() throws Exception {
        registered();
        ac = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = ac.get();
        // The splash is a dialog shown during setup, so the latest dialog right after building the
        // activity is the splash.
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash instanceof EvdaTiaSplashDialog);
        // Two seconds without a fix must leave the splash up on its searching-location panel.
        idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isShowing());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_searching_location_rl).getVisibility());

        fix(41.88, -87.63);
        // Polls in 200 ms steps until the splash closes after the fix is delivered.
        waitFor(() -> { idleFor(Duration.ofMillis(200)); return !splash.isShowing(); });
        GoogleMap map = MainActivity.getMap(a);
        // The camera target is compared as text, so latitude and longitude must match exactly,
        // giving "41.88,-87.63".
        assertEquals("41.88,-87.63", map.target.latitude + "," + map.target.longitude);
        assertEquals("Ann", ((TextView) a.findViewById(R.id.driver_firstname)).getText().toString());
        assertEquals("ann@example.com", ((TextView) a.findViewById(R.id.driver_mail)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.lnd_menu_taxi_profile).getVisibility());
        assertEquals(a.getString(R.string.map_status_coach_mark_message_4),
                ((TextView) a.mAvailabilityCoachMark.findViewById(R.id.text)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.no_internet_warning).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.driver_toolbar).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.guard_confirm_message_view).getVisibility());
        // The coach mark is checked after a draw, then clicked and given 400 ms and more draws
        // before it must be gone.
        draw(a);
        assertEquals(View.VISIBLE, a.mAvailabilityCoachMark.getVisibility());
        a.mAvailabilityCoachMark.performClick();
        draw(a);
        idleFor(Duration.ofMillis(400));
        draw(a);
        assertEquals(View.GONE, a.mAvailabilityCoachMark.getVisibility());

        // Clearing the target shows the center menu item sets it again, instead of the earlier
        // value passing the check.
        map.target = null;
        shadowOf(a).clickMenuItem(R.id.menu_center_view);
        assertEquals("41.88,-87.63", map.target.latitude + "," + map.target.longitude);

        a.findViewById(R.id.lnd_menu_about_evdatia).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashShowsMissingGpsAndLostNetworkShowsBanner() throws Exception {
        registered();
        // GPS is turned off before setup so the splash sees it missing from the start.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ac = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = ac.get();
        Dialog splash = ShadowDialog.getLatestDialog();
        idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_no_gps_rl).getVisibility());

        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network plus the connectivity broadcast stands for a lost connection; the
        // 100 ms idle lets the receiver update the banner.
        shadowOf(cm).setActiveNetworkInfo(null);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_internet_warning).getVisibility());
    }
}
