/*
 * Runs the duty flows end to end: a driver registered over HTTP and verified at the server, the
 * main screen's availability toggle, AvailabilityService and GPS fixes that the service reports to
 * the server. onDuty sets up the usual order: register, create the service and map binds to it,
 * build the main screen, give a fix, tap the toggle, then hand the recorded service start to the
 * service by hand and wait until its location reporter listens. Fixes come through
 * AppTestBase.fix, which first moves the clock 3.1 s on. Server answers arrive on other threads,
 * so each outcome is polled with waitFor.
 */
package com.evdatia.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import com.evdatia.common.views.buttons.AvailabilityToggleButton;
import com.evdatia.driver.activities.MainActivity;
import com.evdatia.driver.services.AvailabilityService;

import android.app.Dialog;
import android.app.Notification;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import server.DispatchServer;
import unnamed.DriverInfo2;
import unnamed.DriverStatus;
import unnamed.DriverStatusStore;
import unnamed.LocationRelay;

public class DutyTest extends AppTestBase {


    /** Registers a driver at the server (HTTP), has the operator verify it, and stores it as the app keeps a signed-in driver. */
    static DispatchServer.Driver registered() throws Exception {
        // A random seven-digit suffix from 2000000 to 8999999, so drivers from different tests get
        // distinct numbers; 2000000 gives "+13122000000".
        String phone = "+1312" + (2000000 + new Random().nextInt(7000000));
        // 201 means the server created the driver; it can go on duty only after verify on the next
        // line.
        assertEquals(201, http("POST", "drivers", "{\"phoneNumber\":\"" + phone + "\",\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"licenseNumber\":\"L1\","
                + "\"userEmail\":\"ann@example.com\",\"latitude\":41.88,\"longitude\":-87.63}", null));
        DispatchServer.Driver d = SERVER.verify(SERVER.driver(phone).id);
        DriverInfo2 info = new DriverInfo2();
        info.setDriverId(d.id);
        info.setPhone(d.phoneNumber);
        info.setApiToken(d.apiToken);
        info.setApiSecret(d.apiSecret);
        info.setFirstName(d.firstName);
        info.setUserEmail(d.userEmail);
        // Stored as the app keeps a signed-in driver, then marked REGISTERED and loaded into the
        // auth manager from those same preferences.
        info.saveToPreferences(PreferenceManager.getDefaultSharedPreferences(app()));
        DriverStatusStore.saveStatus(app(), DriverStatus.REGISTERED);
        app().getAuthManager().setCurrentDispatch(DriverInfo2.fromPreferences(PreferenceManager.getDefaultSharedPreferences(app())));
        return d;
    }

    /** A request to the server's API, as the driver d when given; answers the status code. */
    static int http(String method, String path, String body, DispatchServer.Driver d) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + SERVER.port() + "/api/v1/" + path).openConnection();
        c.setRequestMethod(method);
        // Basic authorization with token and secret joined by ":" and Base64-encoded, as the
        // server expects of the driver d.
        if (d != null) c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString((d.apiToken + ":" + d.apiSecret).getBytes(StandardCharsets.UTF_8)));
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream o = c.getOutputStream()) { o.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        // getResponseCode sends the request; the response body is never read.
        return c.getResponseCode();
    }


    /** The service the system would create for startService/bindService. */
    static AvailabilityService service() {
        AvailabilityService s = Robolectric.buildService(AvailabilityService.class).create().get();
        // Binds to the AvailabilityService component then return this instance's binder, so the
        // screen and the test share one service; onDuty calls this before building the screen.
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), AvailabilityService.class), s.onBind(null));
        return s;
    }

    static ActivityController<MainActivity> main() {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("parameter1", 56)).setup();
    }

    /** The next start of AvailabilityService asked of the system (others skipped). */
    static Intent started() {
        // Skips started services of other classes; if none of AvailabilityService is left, the
        // next start is null and getComponent throws.
        Intent i;
        while (!(i = shadowOf(app()).getNextStartedService()).getComponent().getClassName().equals(AvailabilityService.class.getName())) ;
        return i;
    }

    static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    DispatchServer.Driver d;
    AvailabilityService s;
    ActivityController<MainActivity> ac;
    MainActivity a;

    /** Statics outlive a test: the bus subscribers of the activity, the cached driver status. */
    @After
    public void tearDown() {
        // ac stays null in tests that never build a screen.
        if (ac != null) ac.destroy();
        // The cached status is reset, since DriverStatusStore keeps it beyond this test.
        DriverStatusStore.saveStatus(app(), DriverStatus.UNKOWN);
    }

    /** A registered driver at Chicago on the main screen taps the duty toggle; the system starts the service. */
    void onDuty() throws Exception {
        d = registered();
        s = service();
        ac = main();
        a = ac.get();
        fix(41.88, -87.63);
        // The toggle can be used only once the screen reports that the service is available.
        waitFor(() -> a.isServiceAvailable());
        a.findViewById(R.id.status_image_view).performClick();
        // Notification 2 is the ongoing "Available" notification, posted once the tap has put the
        // driver on duty.
        waitFor(() -> shadowOf(notifications()).getNotification(2) != null);
        // The start that the screen asked of the system is only recorded, so the test delivers it
        // to the service itself, with start id 1.
        s.onStartCommand(started(), 0, 1);
        waitFor(() -> listening(s));
    }

    /** The service's start is over once its profile re-fetch and ride refresh have answered: its area reporter then hears fixes. */
    static boolean listening(AvailabilityService s) {
        try {
            // Reads the connection manager's private listener list by reflection, because the
            // reporter is registered without any public sign.
            Field f = LocationRelay.class.getDeclaredField("listeners");
            f.setAccessible(true);
            return ((List<?>) f.get(app().getConnectionManager())).contains(s.getLocationReporter());
        } catch (ReflectiveOperationException e) { throw new AssertionError(e); }
    }

    static boolean busy() { return app().getAuthManager().getCurrentDispatch().getBusy(); }

    @Test
    public void toggleGoesOnDutyThenOffDuty() throws Exception {
        onDuty();
        assertTrue(d.onDuty);
        assertTrue(busy());
        AvailabilityToggleButton toggle = a.findViewById(R.id.status_image_view);
        assertTrue(toggle.isOnDuty());
        assertTrue(toggle.getWidth() > 0 && toggle.getHeight() > 0);
        // The current image is kept so that later it can be shown to have changed when the driver
        // goes off duty.
        Drawable onDutyImage = toggle.getDrawable().getCurrent();
        Notification available = shadowOf(notifications()).getNotification(2);
        assertEquals("Available", shadowOf(available).getContentTitle());
        assertTrue((available.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertNotNull(AvailabilityService.getPollRunnable(s));
        idleFor(Duration.ofSeconds(5));

        a.findViewById(R.id.status_image_view).performClick();
        // Going off duty needs both the server's answer and the service stopping itself.
        waitFor(() -> !d.onDuty && shadowOf(s).isStoppedBySelf());
        assertFalse(busy());
        assertFalse(toggle.isOnDuty());
        assertNotSame(onDutyImage, toggle.getDrawable().getCurrent());
        // stopSelf is only recorded here, so onDestroy is run by hand; it removes notification 2.
        s.onDestroy();
        assertNull(shadowOf(notifications()).getNotification(2));
    }

    @Test
    public void gpsOffPromptsForLocationSettingsInsteadOfGoingOnDuty() throws Exception {
        d = registered();
        ac = main();
        MainActivity m = ac.get();
        // With GPS off, the tap shows a prompt instead of going on duty.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        m.findViewById(R.id.status_image_view).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Lets the dialog attach before its button is tapped.
        idleFor(Duration.ofMillis(100));
        prompt.findViewById(R.id.button_positive).performClick();
        idleFor(Duration.ofMillis(100));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(m).getAction());
        assertFalse(d.onDuty);
    }

    @Test
    public void fixesAndHeartbeatReportLocationUnderANewHeader() throws Exception {
        onDuty();
        fix(41.881, -87.631);  // stored header 0 is unknown: 404, then a new header
        waitFor(() -> app().getAnalyticsManager().getSession().getLocationHeaderId() > 0);
        fix(41.89, -87.64);
        // The server stores each reported fix in the driver record, so its latitude shows the fix
        // arrived.
        waitFor(() -> d.latitude == 41.89);
        synchronized (SERVER) { d.latitude = null; }
        // After the record is cleared, sixty seconds of clock time let the heartbeat send the last
        // fix again.
        idleFor(Duration.ofSeconds(60));
        waitFor(() -> d.latitude != null && d.latitude == 41.89);
    }

    @Test
    public void outOfServiceAreaAnswerGoesOffDutyWithNotificationAndDialog() throws Exception {
        onDuty();
        fix(41.881, -87.631);
        waitFor(() -> app().getAnalyticsManager().getSession().getLocationHeaderId() > 0);
        // With the screen paused, the off-duty result must arrive as a notification, which the
        // test then follows.
        ac.pause();
        // A fix far from the earlier ones, which the server answers as outside the service area.
        fix(40.5, -89.0);
        waitFor(() -> !d.onDuty && shadowOf(notifications()).getNotification(1) != null);
        assertFalse(busy());
        Notification n = shadowOf(notifications()).getNotification(1);
        assertEquals("Out of service area", shadowOf(n).getContentTitle());

        // Delivers the notification's content intent to the resumed screen as a new intent, which
        // opens the out-of-area dialog.
        ac.resume().newIntent(shadowOf(n.contentIntent).getSavedIntent());
        idleFor(Duration.ofMillis(100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Out of service area", ((TextView) dialog.findViewById(R.id.dialog_title_text)).getText().toString());
        idleFor(Duration.ofMillis(100));  // drawn (attached) before it can be tapped
        dialog.findViewById(R.id.button_positive).performClick();
        idleFor(Duration.ofMillis(100));
        // Confirming the dialog should draw one area polygon on the map and show the offline
        // overlay.
        assertEquals(1, MainActivity.getMap(a).polygons.size());
        assertEquals(View.VISIBLE, a.findViewById(R.id.offline_map_overlay).getVisibility());
    }

    /** An unverified driver taps the toggle anyway: the server's waiting-list answer (4025) shows its own dialog. */
    @Test
    public void waitingListAnswerShowsTheWaitingListDialog() throws Exception {
        d = registered();
        // Unverified on the server while stored locally as registered.
        synchronized (SERVER) { d.isVerified = false; }
        s = service();
        ac = main();
        a = ac.get();
        fix(41.88, -87.63);
        // For an unverified driver the screen also shows a payment dialog; it is dismissed so that
        // the toggle tap gets through.
        waitFor(() -> a.isServiceAvailable() && !BackgroundTest.dialogsSaying(app().getString(R.string.message_payment)).isEmpty());
        BackgroundTest.dialogsSaying(app().getString(R.string.message_payment)).get(0).dismiss();
        a.findViewById(R.id.status_image_view).performClick();
        waitFor(() -> !BackgroundTest.dialogsSaying(app().getString(R.string.message_waiting_list)).isEmpty());
        assertFalse(d.onDuty);
    }

    @Test
    public void headerRefusedAsOffDutyAtServerEndsDuty() throws Exception {
        onDuty();
        fix(41.881, -87.631);
        waitFor(() -> app().getAnalyticsManager().getSession().getLocationHeaderId() > 0);
        assertEquals(200, http("PUT", "drivers/me/offDuty", null, d));  // ended elsewhere: header dropped, a new one refused (400 / 5008)
        // The next fix meets the refused header, and the service should stop itself and clear the
        // busy state.
        fix(41.882, -87.632);
        waitFor(() -> shadowOf(s).isStoppedBySelf());
        assertFalse(busy());
    }

    /** From the second duty period on: the service started again still watches the restricted areas. */
    @Test
    public void enteringRestrictedAreaWhileFreeGoesOffDuty() throws Exception {
        onDuty();
        // Ends the first duty period; the old service is destroyed and a new instance is bound
        // before going on duty again.
        a.findViewById(R.id.status_image_view).performClick();
        waitFor(() -> !d.onDuty && shadowOf(s).isStoppedBySelf());
        s.onDestroy();
        s = service();
        a.findViewById(R.id.status_image_view).performClick();
        waitFor(() -> d.onDuty && shadowOf(notifications()).getNotification(2) != null);
        s.onStartCommand(started(), 0, 1);
        waitFor(() -> listening(s));
        fix(41.881, -87.631);
        // Besides a header and busy state, the test waits until restricted areas have been saved
        // in the "areas" preferences, so the following fix can be checked against them.
        waitFor(() -> app().getAnalyticsManager().getSession().getLocationHeaderId() > 0 && busy()
                && !app().getSharedPreferences("areas", 0).getAll().isEmpty());
        ac.pause();
        fix(41.98, -87.91);  // O'Hare
        // Entering the area while free should put the driver off duty and post notification 1,
        // titled "Restricted area".
        waitFor(() -> !d.onDuty && shadowOf(notifications()).getNotification(1) != null);
        assertFalse(busy());
        assertEquals("Restricted area", shadowOf(shadowOf(notifications()).getNotification(1)).getContentTitle());
    }
}
