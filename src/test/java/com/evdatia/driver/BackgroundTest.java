/*
 * Drives the app's background paths against the server in this JVM: the automatic-unavailable
 * alarm and its service, the warning and off-duty notifications, the start-up version check and
 * server messages, alerts worded from server verbiage, and the boot broadcast. Each test signs a
 * driver in through PushTest in setUp and closes through PushTest afterwards. fireAlarm is the
 * shared step: it fires the next scheduled alarm, runs the service that the alarm starts, waits
 * for that service's server round trip and returns the delay, so tests can check the schedule.
 * Dialogs are found by the text they show, not by their class.
 */
package com.evdatia.driver;

import static com.evdatia.driver.PushTest.app;
import static com.evdatia.driver.PushTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.evdatia.driver.activities.MainActivity;
import com.evdatia.driver.services.AutomaticUnavailableIntentService;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import server.DispatchServer;

public class BackgroundTest extends AppTestBase {
    /**
     * The server's own record of the signed-in driver; tests poll its onDuty field because
     * off-duty changes arrive through HTTP on other threads.
     */
    DispatchServer.Driver driver;

    @After
    public void close() { new PushTest().close(); }

    @Before
    public void setUp() {
        // A static flag, so a value left by an earlier test's screen would otherwise carry into
        // this one.
        MainActivity.isResumed = false;
        driver = PushTest.signIn();
        // Runs the main-looper tasks that are already due, such as those posted during sign-in,
        // before the test starts.
        idleFor(Duration.ZERO);
    }

    static ShadowAlarmManager alarms() { return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)); }

    static String notification(int id) {
        // Returns null when no notification with this id is posted, which is what the off-duty
        // test checks for.
        Notification n = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
        // Title and text are joined with "|" so that one assertEquals checks both.
        return n == null ? null : shadowOf(n).getContentTitle() + "|" + shadowOf(n).getContentText();
    }

    /** Fires the pending automatic-unavailable alarm: its broadcast reaches the receiver, which starts the service; runs it. Returns the alarm's delay from now. */
    static long fireAlarm() {
        // Expects an alarm to be pending; with none, a is null and the next line throws.
        ShadowAlarmManager.ScheduledAlarm a = alarms().peekNextScheduledAlarm();
        // Measured against the wall clock, so callers compare with a 1000 ms tolerance; an
        // eight-hour alarm gives about 28,800,000.
        long delay = a.getTriggerAtMs() - System.currentTimeMillis();
        // Clears earlier starts so that getNextStartedService below returns the start caused by
        // this alarm.
        shadowOf(app()).clearStartedServices();
        alarms().fireAlarm(a);
        // The broadcast reaches the receiver on the main looper, so the looper must run before the
        // service start is recorded.
        idleFor(Duration.ZERO);
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(AutomaticUnavailableIntentService.class.getName(), service.getComponent().getClassName());
        // handleIntent runs the service's work on the test thread instead of the service's worker
        // thread.
        AutomaticUnavailableIntentService run = Robolectric.buildIntentService(AutomaticUnavailableIntentService.class, service).create().handleIntent().get();
        // its second pass runs on the server's profile (the stored one has no first name)
        waitFor(() -> AutomaticUnavailableIntentService.getDriverState(run).getFirstName() != null);
        return delay;
    }

    @Test
    public void alarmAfterEightHoursWarnsThenTakesTheDriverOffDuty() {
        AutomaticUnavailableIntentService.scheduleUnavailableAlarm(app(), 0, AutomaticUnavailableIntentService.getEightHoursFromNow());
        // The first firing is the warning pass: about eight hours out, it posts notification 1 and
        // schedules a second alarm five minutes on.
        assertEquals(8 * 3600000L, fireAlarm(), 1000);
        assertEquals("Off duty soon|You go off duty in 5 minutes.", notification(1));
        assertEquals(5 * 60000L, fireAlarm(), 1000);
        // The off-duty request is answered on a Volley thread, so the server state is polled.
        waitFor(() -> !driver.onDuty);
        assertEquals("Off duty after 8 hours|You were set off duty.", notification(1));
    }

    /** The dialogs on screen that show the text. */
    static List<Dialog> dialogsSaying(String text) {
        // getShownDialogs also keeps dialogs that have since been dismissed, so isShowing is
        // checked as well.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && PushTest.texts(d.getWindow().getDecorView()).contains(text)).collect(Collectors.toList());
    }

    @Test
    public void stayingAvailableMovesTheWarningTwoHoursOn() {
        AutomaticUnavailableIntentService.scheduleUnavailableAlarm(app(), 0, AutomaticUnavailableIntentService.getEightHoursFromNow());
        PushTest.alerted();
        fireAlarm();
        Intent warning = shadowOf(app()).getNextStartedActivity();
        // The activity that the warning pass asks for carries driver_abs 95.
        assertEquals(95, warning.getIntExtra("driver_abs", 0));
        ActivityController<MainActivity> main = PushTest.main(warning);
        // Hands every further activity start to the same MainActivity as a new intent, so all of
        // them reach one screen.
        for (Intent again; (again = shadowOf(app()).getNextStartedActivity()) != null; ) main.newIntent(again);
        List<Dialog> shown = dialogsSaying(app().getString(R.string.offline_verify_off_long));
        assertEquals(1, shown.size());
        // Staying available moves the next alarm two hours ahead, and the second firing again
        // follows five minutes later.
        shown.get(0).findViewById(R.id.button_positive).performClick();
        assertEquals(2 * 3600000L, fireAlarm(), 1000);
        assertEquals(5 * 60000L, fireAlarm(), 1000);
        waitFor(() -> !driver.onDuty);
        assertEquals("Off duty after 2 hours|You were set off duty.", notification(1));
    }

    @Test
    public void alarmLeavesAnOffDutyDriverAlone() {
        // Off duty on the server and not busy locally, so the alarm should post nothing and
        // schedule no further alarm.
        driver.onDuty = false;
        app().getAuthManager().getCurrentDispatch().setBusy(false);
        AutomaticUnavailableIntentService.scheduleUnavailableAlarm(app(), 0, AutomaticUnavailableIntentService.getEightHoursFromNow());
        fireAlarm();
        assertNull(notification(1));
        assertNull(alarms().peekNextScheduledAlarm());
    }

    /** MainActivity on screen with a location known, then the splash dialog's hand-over (startTracking): version check and server messages. */
    static ActivityController<MainActivity> startTracking() {
        ActivityController<MainActivity> main = PushTest.main(new Intent());
        Location l = new Location("gps");
        l.setLatitude(41.88); l.setLongitude(-87.63); l.setTime(System.currentTimeMillis());
        // Feeds a position straight to the connection manager, so startTracking runs with a
        // location already known.
        app().getConnectionManager().onLocationChanged(l);
        main.get().startTracking();
        return main;
    }

    static Dialog awaitDialog(String text) {
        waitFor(() -> !dialogsSaying(text).isEmpty());
        return dialogsSaying(text).get(0);
    }

    @Test
    public void serverMessageIsShownAtStart() {
        DispatchServer.Message m = new DispatchServer.Message();
        // The date range spans the present, and displayOnApplicationStart marks the message for
        // the start-up check.
        m.id = 880; m.title = "Holiday rates"; m.message = "Double fares on Sunday";
        m.displayOnApplicationStart = true;
        m.startDate = "2000-01-01T00:00:00.000Z"; m.endDate = "2099-01-01T00:00:00.000Z";
        // Server threads read the message list, so it is changed under the server's lock, and it
        // is removed in finally so later tests do not see it.
        synchronized (SERVER) { SERVER.messages.add(m); }
        try {
            ActivityController<MainActivity> main = startTracking();
            awaitDialog("Double fares on Sunday");
        } finally {
            synchronized (SERVER) { SERVER.messages.remove(m); }
        }
    }

    @Test
    public void updateDialogExitsOnlyForAMandatoryUpdate() {
        // A newer technical version alone makes the update optional, and declining keeps the
        // screen; raising minimumVersion as well makes it required, and declining finishes the
        // screen.
        SERVER.technicalVersion = 2;
        try {
            ActivityController<MainActivity> main = startTracking();
            awaitDialog(app().getString(R.string.version_check_optional_text)).findViewById(R.id.button_negative).performClick();
            assertFalse(main.get().isFinishing());
            SERVER.minimumVersion = 2;
            main = startTracking();
            awaitDialog(app().getString(R.string.version_check_required_text)).findViewById(R.id.button_negative).performClick();
            assertTrue(main.get().isFinishing());
        } finally {
            // Both versions are restored even on failure, since SERVER is shared by every test
            // class in the JVM.
            SERVER.technicalVersion = 1; SERVER.minimumVersion = 1;
        }
    }

    @Test
    public void alertNamesAreLookedUpInTheServerVerbiage() {
        ActivityController<MainActivity> main = PushTest.main(new Intent());
        // Alert intents carry verbiage keys rather than text, so the test waits until the verbiage
        // has been loaded with the key it needs.
        waitFor(() -> app().getTripManager().loadVerbiage().containsKey("restricted_title"));
        main.newIntent(MainActivity.createAlertIntent(app(), "restricted_title", "restricted_airport"));
        awaitDialog("Taxis may not wait for rides at the airport.");
    }

    @Test
    public void bootLogsABusyDriverOff() {
        // setUp left the driver signed in and on duty, so after the boot broadcast the test waits
        // for the server to record the driver as off duty.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        waitFor(() -> !driver.onDuty);
    }
}
