/*
 * Drives the screens reached from the main screen's navigation drawer: dashboard, customer base,
 * last passenger, how-to-use, help, settings and about, plus the welcome dialog. signedIn creates
 * a driver both on the server and in the device preferences, store puts a driver into the auth
 * manager, and ride adds dispatches on the server with a given status. fromDrawer taps a row on a
 * fresh main screen, checks which screen it asks for and starts that screen through
 * AppTestBase.start, so it is closed after the test. Server-side data is changed only under the
 * server's lock, because the server answers on its own threads.
 */
package com.evdatia.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.evdatia.driver.activities.AboutActivity;
import com.evdatia.driver.activities.CustomerBaseActivity;
import com.evdatia.driver.activities.DashboardActivity;
import com.evdatia.driver.activities.HelpActivity;
import com.evdatia.driver.activities.HowToUseActivity;
import com.evdatia.driver.activities.LastPersonActivity;
import com.evdatia.driver.activities.MainActivity;
import com.evdatia.driver.activities.QuickGuideActivity;
import com.evdatia.driver.activities.SettingsActivity;
import com.evdatia.driver.activities.TutorialVideoActivity;
import com.evdatia.driver.activities.WebViewActivity;
import com.evdatia.driver.views.EvdaTiaWelcomeDialog;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.text.SimpleDateFormat;
import java.util.Date;

import server.DispatchServer;
import unnamed.BarChartData;
import unnamed.DriverHistory;
import unnamed.DriverInfo2;
import unnamed.DriverRecord;

public class DrawerScreensTest extends AppTestBase {
    /**
     * Shared by signedIn for driver ids and by ride for phone suffixes: after a first sign-in at
     * 7001, ride builds "+12125558001" and moves the counter to 7002, so ids and numbers stay
     * distinct across tests.
     */
    private static int nextId = 7000;

    /**
     * The default preferences are where DriverInfo2 and DriverHistory keep what the app reads.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** A registered driver known to the server and stored on the device, as after sign-up. */
    static DispatchServer.Driver signedIn(String first) {
        DispatchServer.Driver d = new DispatchServer.Driver();
        // The server reads its drivers map on its own threads, so the record is filled and added
        // under its lock.
        synchronized (SERVER) {
            d.id = ++nextId;
            // Derived from the id; id 7001 gives phone "+15557001", token "t7001" and secret
            // "s7001".
            d.phoneNumber = "+1555" + d.id;
            d.apiToken = "t" + d.id;
            d.apiSecret = "s" + d.id;
            d.firstName = first;
            d.lastName = "Driver";
            d.userEmail = first.toLowerCase() + "@example.com";
            d.language = "en";
            d.isVerified = true;
            SERVER.drivers.put(d.id, d);
        }
        // The same credentials are mirrored on the device, so the app's requests authenticate as
        // d.
        DriverInfo2 info = new DriverInfo2();
        info.setDriverId(d.id);
        info.setPhone(d.phoneNumber);
        info.setApiToken(d.apiToken);
        info.setApiSecret(d.apiSecret);
        info.setFirstName(first);
        info.setLastName("Driver");
        info.setUserEmail(d.userEmail);
        info.setLanguage("en");
        info.setVerified(true);
        store(info);
        return d;
    }

    static void store(DriverInfo2 info) {
        info.saveToPreferences(prefs());
        // commit writes synchronously, so reading the driver back on the next line sees these
        // values.
        prefs().edit().putInt("driver_abs", 3).commit();
        ((ZabKabDriverApplication) RuntimeEnvironment.getApplication()).getAuthManager().setCurrentDispatch(DriverInfo2.fromPreferences(prefs()));
    }

    /** Opens the drawer row of a fresh main screen and starts the screen it asks for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T fromDrawer(int row, Class<T> type) {
        // Started through start, so closeScreens destroys this main screen too.
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(row).performClick();
        Intent next = nextStarted(main);
        // Checks which screen the row asks for before starting it, so a wrong row fails here
        // instead of inside the next screen.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    static DispatchServer.Dispatch ride(DispatchServer.Driver d, String name, int status) {
        synchronized (SERVER) {
            DispatchServer.Dispatch o = SERVER.requestRide(1.0, 1.0, name, "+1212555" + (1000 + nextId++), "1 Main St");
            // Status 0 leaves the ride unassigned; any other status gives it to d.
            o.driverId = status == 0 ? null : d.id;
            o.status = status;
            return o;
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsCountsAndTheLastSevenDays() {
        DispatchServer.Driver d = signedIn("Dana");
        ride(d, "Ann", 50);
        ride(d, "Ben", 50);
        ride(d, "Cy", -1);
        DashboardActivity dash = fromDrawer(R.id.lnd_menu_ride_history, DashboardActivity.class);
        BarChart chart = (BarChart) dash.findViewById(R.id.chart);
        // The chart's data field is set only after the server answers, so it is polled by
        // reflection.
        waitFor(() -> ReflectionHelpers.getField(chart, "data") != null);
        assertEquals("Dana Driver", text(dash, R.id.driver_name));
        assertEquals(dash.getString(R.string.active_since, new SimpleDateFormat("MM/dd/yy").format(new Date())), text(dash, R.id.active_since));
        SimpleDateFormat md = new SimpleDateFormat("MM/dd");
        // 604800000 ms is seven days, so the span runs from a week ago to today in MM/dd form.
        assertEquals("(" + md.format(new Date(System.currentTimeMillis() - 604800000L)) + " - " + md.format(new Date()) + ")", text(dash, R.id.timespan));
        // Three requests of which two are completed: the tests treat status 50 as completed and
        // count the -1 ride only as a request.
        assertEquals("3", text(dash, R.id.requests));
        assertEquals("2", text(dash, R.id.completed));
        assertEquals("3", text(dash, R.id.bar_7));
        assertEquals("0", text(dash, R.id.bar_1));
        // Evenly spaced columns put bar 4 at three sevenths of the width, within 1 px; a 700 px
        // chart gives 300.
        assertEquals(3 * chart.getWidth() / 7, dash.findViewById(R.id.bar_4).getLeft(), 1);
        BarChartData data = ReflectionHelpers.getField(chart, "data");
        assertEquals(7, data.xVals.size());
        assertEquals(7, data.dataSets.get(0).entries.size());
        assertEquals("TODAY", data.xVals.get(6));
        String[] days = {"S", "M", "T", "W", "Th", "F", "S"};
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        // DAY_OF_WEEK runs from 1 for Sunday, so minus one indexes the labels; a Tuesday yesterday
        // gives 3, days[2], "T", at index 5 next to TODAY.
        assertEquals(days[c.get(Calendar.DAY_OF_WEEK) - 1], data.xVals.get(5));
        assertEquals(2f, data.dataSets.get(0).entries.get(6).vals[0], 0f);
    }

    @Test
    public void customerBaseListsCustomersSortedWithLetterHeaders() {
        DispatchServer.Driver d = signedIn("Carla");
        ride(d, "Bob", 50);
        ride(d, "Anna", 50);
        ride(d, "Bill", 50);
        ride(d, "Zoe", -1);
        ride(d, null, 50);  // a passenger without a first name
        CustomerBaseActivity cb = fromDrawer(R.id.lnd_menu_customer_base, CustomerBaseActivity.class);
        RecyclerView list = (RecyclerView) cb.findViewById(R.id.cards);
        // Five rides give four rows: the -1 ride for Zoe is not listed.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The RecyclerView creates child rows only once it is measured and laid out, here at 480
        // by 800.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        String[] names = new String[4], letters = new String[4];
        for (int i = 0; i < 4; i++) {
            View row = list.getChildAt(i);
            // Only the first word is kept, so the nameless customer gives an empty name.
            names[i] = ((TextView) row.findViewById(0x7f0f0162)).getText().toString().split(" ")[0];
            letters[i] = ((TextView) row.findViewById(0x7f0f0161)).getText().toString();
        }
        // Sorted, the nameless customer comes first; a letter header shows only where the first
        // letter changes, so Bill gets B and Bob none.
        assertEquals(" Anna Bill Bob", String.join(" ", names));
        assertEquals(" A B ", String.join(" ", letters));
        assertEquals(View.GONE, cb.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void customerBaseShowsErrors() {
        // Credentials unknown to the server make the load fail, which should end in a toast with
        // the screen kept open.
        DriverInfo2 stranger = new DriverInfo2();
        stranger.setApiToken("nobody");
        stranger.setApiSecret("nothing");
        store(stranger);
        CustomerBaseActivity cb = fromDrawer(R.id.lnd_menu_customer_base, CustomerBaseActivity.class);
        waitFor(() -> cb.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals(cb.getString(R.string.could_not_load_customers), ShadowToast.getTextOfLatestToast());
        assertFalse(cb.isFinishing());

        // With an empty stored driver, the screen finishes at once without loading.
        store(new DriverInfo2());
        CustomerBaseActivity none = start(CustomerBaseActivity.class, new Intent());
        assertTrue(none.isFinishing());
    }

    @Test
    public void lastPassengerShowsTheRideAndCalls() {
        signedIn("Lee");
        // With the telephony feature reported, the screen is expected to offer a call instead of
        // another action.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        new DriverHistory(prefs()).addDriver(record(0, null, "+12125550100"));
        LastPersonActivity last = fromDrawer(R.id.lnd_menu_last_passenger, LastPersonActivity.class);
        assertTrue(text(last, R.id.last_info).contains("+12125550100"));
        assertEquals(last.getString(R.string.text_call), text(last, R.id.last_person_text));
        last.findViewById(R.id.last_person).performClick();
        Intent call = nextStarted(last);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+12125550100", call.getDataString());
    }

    static DriverRecord record(int status, String name, String phone) {
        DriverRecord r = new DriverRecord();
        r.setStatus(status);
        r.setName(name);
        r.setPhone(phone);
        r.setLicensePlate("AB123");
        r.setTimestamp(new Date());
        // The record expires one hour (3600000 ms) after it is created.
        r.setExpiration(new Date(System.currentTimeMillis() + 3600000));
        return r;
    }

    @Test
    public void lastPassengerTextByKind() {
        new DriverHistory(prefs()).addDriver(record(1, "Rita", "+12125550101"));
        LastPersonActivity driverKind = start(LastPersonActivity.class, new Intent());
        assertTrue(text(driverKind, R.id.last_info).contains("Rita"));
        // A status-1 record with a name gets the see-car text instead of the call text.
        assertEquals(driverKind.getString(R.string.text_see_car), text(driverKind, R.id.last_person_text));

        // Clearing every preference wipes the stored history along with everything else, so the
        // screen has nothing to show.
        prefs().edit().clear().commit();
        LastPersonActivity empty = start(LastPersonActivity.class, new Intent());
        assertEquals(empty.getString(R.string.text_last_car_empty), text(empty, R.id.last_info));
        assertEquals(View.GONE, empty.findViewById(R.id.last_person).getVisibility());
    }

    @Test
    public void howToUseOffersTheTutorialVideoAndTheQuickGuide() {
        HowToUseActivity how = fromDrawer(R.id.lnd_menu_how_to_use, HowToUseActivity.class);
        ListView list = (ListView) how.findViewById(R.id.HowToUseListview);
        assertEquals(2, list.getAdapter().getCount());
        // Position 0 opens the tutorial video and position 1 the quick guide; the view argument is
        // not needed for the listener.
        list.performItemClick(null, 0, 0);
        Intent video = nextStarted(how);
        assertEquals(TutorialVideoActivity.class.getName(), video.getComponent().getClassName());
        list.performItemClick(null, 1, 1);
        assertEquals(QuickGuideActivity.class.getName(), nextStarted(how).getComponent().getClassName());

        TutorialVideoActivity tutorial = start(TutorialVideoActivity.class, video);
        tutorial.onBackPressed();
        assertTrue(tutorial.isFinishing());
        // Started from how-to-use, back only finishes; started from the welcome dialog, back leads
        // on to MainActivity.
        assertNull(nextStarted(tutorial));
    }

    @Test
    public void helpSendsMailsAndOpensTheFaq() {
        signedIn("Hal");
        HelpActivity help = fromDrawer(R.id.lnd_menu_help, HelpActivity.class);
        help.findViewById(R.id.row_faq).performClick();
        Intent faq = nextStarted(help);
        assertEquals(WebViewActivity.class.getName(), faq.getComponent().getClassName());
        WebViewActivity page = start(WebViewActivity.class, faq);
        // The FAQ address is passed in the bundle_url extra, and the web view loads that address.
        assertEquals(faq.getStringExtra("bundle_url"), shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
        for (int row : new int[] {R.id.row_app_feedback, R.id.row_report}) {
            help.findViewById(row).performClick();
            // Each mail row starts a wrapping intent whose EXTRA_INTENT holds the SENDTO mail
            // intent; its subject names the driver.
            Intent mail = nextStarted(help).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("Hal"));
        }
    }

    @Test
    public void settingsChangeWhatTheAppReads() {
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        MainActivity main = start(MainActivity.class, new Intent());
        // With driver_screen checked by default, the main window keeps the screen on.
        assertEquals(keepOn, main.getWindow().getAttributes().flags & keepOn);
        main.findViewById(R.id.lnd_menu_settings).performClick();
        // Built here rather than through start so that the test itself can run pause, stop and
        // destroy before checking what the app reads.
        ActivityController<SettingsActivity> shown = Robolectric.buildActivity(SettingsActivity.class, nextStarted(main)).setup();
        SettingsActivity settings = shown.get();
        PreferenceFragment f = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        for (String key : new String[] {"driver_sound", "push_activated_driver", "driver_show_total"}) {
            // The key is passed as the failure message, so a missing preference is named.
            assertTrue(key, f.findPreference(key) != null);
        }
        CheckBoxPreference screen = (CheckBoxPreference) f.findPreference("driver_screen");
        assertTrue(screen.isChecked());
        screen.setChecked(false);
        ((CheckBoxPreference) f.findPreference("driver_show_profile")).setChecked(true);
        // The changed settings are checked only after the settings screen has gone through its
        // closing steps.
        shown.pause().stop().destroy();
        assertTrue(((ZabKabDriverApplication) RuntimeEnvironment.getApplication()).getAuthManager().getSettings().isProfileShown());
        // A new main screen reads the unchecked driver_screen and leaves the keep-screen-on flag
        // off.
        assertEquals(0, start(MainActivity.class, new Intent()).getWindow().getAttributes().flags & keepOn);
    }

    @Test
    public void aboutShowsVersionAndLegalPage() {
        AboutActivity about = fromDrawer(R.id.lnd_menu_about_evdatia, AboutActivity.class);
        assertEquals("Version 1.0", text(about, R.id.text_app_version));
        assertEquals("http://www.rideapp.example/legal-apps/", shadowOf((WebView) about.findViewById(R.id.webview_application)).getLastLoadedUrl());
    }

    @Test
    public void welcomeDialogLeadsToTheTutorialThenMain() {
        signedIn("Wes");
        MainActivity main = start(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), false));
        // findFirst().get() throws when no welcome dialog was shown, which fails the test.
        Dialog welcome = ShadowDialog.getShownDialogs().stream().filter(x -> x instanceof EvdaTiaWelcomeDialog).findFirst().get();
        assertTrue(welcome.isShowing());
        welcome.findViewById(R.id.dialog_tutorial_button).performClick();
        Intent video = nextStarted(main);
        assertEquals(TutorialVideoActivity.class.getName(), video.getComponent().getClassName());
        // Tapping the tutorial button both starts the video and dismisses the dialog.
        assertFalse(welcome.isShowing());
        TutorialVideoActivity tutorial = start(TutorialVideoActivity.class, video);
        tutorial.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(tutorial).getComponent().getClassName());
    }
}
