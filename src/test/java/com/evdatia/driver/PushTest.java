/*
 * Exercises the app's push handling against the in-process dispatch server SERVER. setUp signs in
 * a fresh driver and wires AvailabilityService for binding. Helpers build the push SDK's broadcast
 * intents and deliver them; for background pushes they also run the AvailabilityService start
 * those pushes cause. Tests cover channel-token registration, foreground and opened notifications
 * routed to MainActivity, ride offers and their state changes, registration and blocking pushes,
 * and an unknown type. Each MainActivity a test opens is recorded in a static list and torn down
 * after that test.
 */
package com.evdatia.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdatia.driver.activities.MainActivity;
import com.evdatia.driver.services.AvailabilityService;
import com.evdatia.driver.services.PushIntentService;
import com.urbanairship.UAirship;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import server.DispatchServer;
import unnamed.DriverInfo2;
import unnamed.AvailabilityBinder;
import unnamed.DispatchController;
import unnamed.DriverStatus;
import unnamed.DriverStatusStore;
import unnamed.RideState;

public class PushTest extends AppTestBase {
    /**
     * Driver ids count up from here for the whole run, so each signIn in this class gets a new id.
     */
    static int ids = 70000;
    /**
     * The driver signed in by setUp for the current test.
     */
    DispatchServer.Driver driver;

    /** A registered, verified driver known to the server, stored as the app stores it and on duty in the session. */
    static DispatchServer.Driver signIn() {
        // The server-side driver is put into SERVER under its lock, since other code reads that
        // shared map.
        DispatchServer.Driver d = new DispatchServer.Driver();
        d.id = ++ids; d.phoneNumber = "+1312555" + d.id; d.firstName = "Pat"; d.isVerified = true; d.onDuty = true;
        d.latitude = 10.0; d.longitude = 10.0;  // far from other tests' open rides
        d.apiToken = UUID.randomUUID().toString(); d.apiSecret = UUID.randomUUID().toString();
        synchronized (SERVER) { SERVER.drivers.put(d.id, d); }
        // The app-side record carries the same id, phone and credentials; it is saved to
        // preferences before busy is set, so only the session copy is on duty.
        DriverInfo2 i = new DriverInfo2();
        i.setDriverId(d.id); i.setPhone(d.phoneNumber); i.setApiToken(d.apiToken); i.setApiSecret(d.apiSecret);
        i.saveToPreferences(prefs());
        i.setBusy(true);
        DriverStatusStore.saveStatus(app(), DriverStatus.REGISTERED);
        app().getAuthManager().setCurrentDispatch(i);
        ServiceController<AvailabilityService> s = Robolectric.buildService(AvailabilityService.class);
        // Binding to AvailabilityService returns a binder over this very service instance, so the
        // app talks to the object the test created.
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), AvailabilityService.class), new AvailabilityBinder(s.get()));
        s.create();
        // Gives every media source a 1000 ms duration and no preparation delay, so ring tones can
        // play under the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        return d;
    }


    static SharedPreferences prefs() { return PreferenceManager.getDefaultSharedPreferences(app()); }

    /** Sends the push SDK's broadcast to the app, as the SDK does. */
    static Intent sdk(String action, String... extras) {
        // The action is the SDK's prefix plus the given name, addressed to this app's package and
        // category.
        Intent i = new Intent("com.urbanairship.push." + action).addCategory(app().getPackageName()).setPackage(app().getPackageName());
        // Extras come as name/value pairs, so ("type", "0") puts type=0; an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return i;
    }

    static void broadcast(Intent i) {
        // Earlier service starts are dropped first, so the starts read afterwards come after this
        // broadcast.
        shadowOf(app()).clearStartedServices();
        app().sendBroadcast(i);
        // A zero-length idle runs the receivers and whatever they posted to run now.
        idleFor(Duration.ZERO);
    }

    Map<String, String> devices() throws Exception { return devicesOf(driver.id); }

    /** The push tokens the server holds for a driver. */
    @SuppressWarnings("unchecked")
    static Map<String, String> devicesOf(int id) throws Exception {
        // The server's token map is private, so it is read by reflection; a per-driver map is
        // created on demand so tests can write into an empty one.
        Field f = DispatchServer.class.getDeclaredField("devices");
        f.setAccessible(true);
        synchronized (SERVER) { return ((Map<Integer, Map<String, String>>) f.get(SERVER)).computeIfAbsent(id, k -> new LinkedHashMap<>()); }
    }

    /**
     * Controllers of every MainActivity built through main(), torn down after each test.
     */
    static final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    /** MainActivity as the app opens it; closed after the test (its controller leaves the shared bus). */
    static ActivityController<MainActivity> main(Intent i) {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, i).setup();
        opened.add(c);
        return c;
    }

    @After
    public void close() {
        // Runs pause, stop and destroy in order for each activity, then empties the list for the
        // next test.
        for (ActivityController<MainActivity> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    @Before
    public void setUp() {
        // Resets the static resumed flag so a value left by an earlier test's activity does not
        // carry over.
        MainActivity.isResumed = false;
        driver = signIn();
        idleFor(Duration.ZERO);
    }

    @Test
    public void changedChannelReplacesTheDeviceTokenOnTheServer() throws Exception {
        // Seeds the server and preferences with an old channel that the update must replace.
        devices().put("old-channel", "android");
        prefs().edit().putString("driver_push_apid", "old-channel").commit();
        broadcast(sdk("CHANNEL_UPDATED", "com.urbanairship.push.EXTRA_CHANNEL_ID", "new-channel"));
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(PushIntentService.class.getName(), service.getComponent().getClassName());
        // The receiver only starts PushIntentService, so the test runs that service by hand to do
        // the work.
        Robolectric.buildIntentService(PushIntentService.class, service).create().handleIntent();
        // The server update finishes asynchronously, so the test polls until the new channel is
        // the only one left; reflection errors become assertion failures.
        waitFor(() -> { try { return devices().keySet().equals(Set.of("new-channel")); } catch (Exception e) { throw new AssertionError(e); } });
        assertEquals("new-channel", prefs().getString("driver_push_apid", null));
    }

    @Test
    public void firstChannelIsStoredAndTheMainScreenRegistersIt() throws Exception {
        prefs().edit().remove("driver_push_apid").commit();
        // The SDK's current channel id is sent as the updated channel.
        String channel = UAirship.shared().getPushManager().getChannelId();
        broadcast(sdk("CHANNEL_UPDATED", "com.urbanairship.push.EXTRA_CHANNEL_ID", channel));
        Robolectric.buildIntentService(PushIntentService.class, shadowOf(app()).getNextStartedService()).create().handleIntent();
        assertEquals(channel, prefs().getString("driver_push_apid", null));
        // Opening the main screen must register the stored channel with the server; the test polls
        // the server's token map for it.
        main(new Intent());
        waitFor(() -> { try { return devices().containsKey(channel); } catch (Exception e) { throw new AssertionError(e); } });
    }

    @Test
    public void foregroundMessageShowsItsDialogInMainActivity() {
        ActivityController<MainActivity> main = main(new Intent());
        // A RECEIVED broadcast with a notification id is a foreground message, and the app answers
        // by starting MainActivity.
        broadcast(sdk("RECEIVED", "com.urbanairship.push.ALERT", "Road closed", "message", "Avoid Main Street tonight")
                .putExtra("com.urbanairship.push.NOTIFICATION_ID", 7));
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // Delivers that start intent to the open screen, which shows the alert and message in a
        // dialog.
        main.newIntent(open);
        idleFor(Duration.ZERO);
        // texts() joins every TextView's text with a trailing "|", so both strings are looked for
        // anywhere in the dialog.
        String text = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(text, text.contains("Road closed") && text.contains("Avoid Main Street tonight"));
        // The message is shown at once, so nothing is left in preferences for later.
        assertNull(prefs().getString("main_activity_message", null));
    }

    @Test
    public void openedNotificationOpensMainActivity() {
        // An opened notification starts MainActivity with the "main_activity_message" flag set.
        broadcast(sdk("OPENED", "message", "x").putExtra("com.urbanairship.push.NOTIFICATION_ID", 7));
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("main_activity_message", false));
    }

    /** A background push (no notification id) as the SDK delivers it; runs the service it starts. */
    static Intent background(String... bundle) {
        // Drains earlier activity starts, so a later alerted() reads only starts caused by this
        // push.
        alerted();
        broadcast(sdk("RECEIVED", bundle));
        Intent service;  // a late profile answer's own (bare) service start may come first
        while ((service = shadowOf(app()).getNextStartedService()) != null && !service.hasExtra("type")) ;
        // With no such start, null is returned as is, which unknownPushTypeStartsNothing relies
        // on.
        if (service != null) {
            assertEquals(AvailabilityService.class.getName(), service.getComponent().getClassName());
            // Creates the service and runs one start command with the push intent, so the push is
            // handled before this returns.
            Robolectric.buildService(AvailabilityService.class, service).create().startCommand(0, 1);
        }
        return service;
    }

    static NotificationManager nm() { return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE); }

    /** The "driver_abs" of the last MainActivity start (the app's alerts open MainActivity while "show as not available" is on). */
    static int alerted() {
        Intent i, last = null;
        while ((i = shadowOf(app()).getNextStartedActivity()) != null) last = i;
        // Keeps the last started activity; with none, or with no extra, the result is
        // Integer.MIN_VALUE, while a cancelled ride's alert reads -3.
        return last == null ? Integer.MIN_VALUE : last.getIntExtra("driver_abs", Integer.MIN_VALUE);
    }

    /**
     * The dispatch controller used by these tests comes from getSettingsManager.
     */
    static DispatchController rides() { return app().getSettingsManager(); }

    /**
     * A type 0 offer for ride id with ttl 30 and the extras "a", "b" and "name".
     */
    static void offer(int id) { background("type", "0", "opId", "" + id, "ttl", "30", "a", "41.88", "b", "-87.63", "name", "Ann"); }

    @Test
    public void offerPushHoldsTheFareAndItsRingTime() {
        ActivityController<MainActivity> main = main(new Intent());
        offer(501);
        main.newIntent(shadowOf(app()).getNextStartedActivity());  // the offer's alert opens the screen
        String text = ((TextView) main.get().findViewById(R.id.text_confirm_message)).getText().toString();
        assertTrue(text, text.startsWith("Ride request: Unknown\n"));
        assertEquals(501, rides().getDispatch().getId());
        assertEquals(RideState.REQUEST_FARE, rides().getStatus());
        // The push's ttl of 30 is stored times 1000, as 30000, for the ring time.
        assertEquals(30000, prefs().getInt("ttl_fare_ring_tone", 0));
    }

    /** Delivers the server's pushes to this test's driver as the push SDK's broadcasts. */
    void serverPushes(Runnable passenger) {
        List<Map<String, String>> pushed = new ArrayList<>();
        // Swaps SERVER.push for a recorder of this driver's messages and restores it even if the
        // action throws.
        BiConsumer<Integer, Map<String, String>> was = SERVER.push;
        SERVER.push = (to, m) -> { if (to == driver.id) pushed.add(m); };
        try { passenger.run(); } finally { SERVER.push = was; }
        // After the action, each recorded message is flattened into key/value pairs and delivered
        // through background().
        for (Map<String, String> m : pushed) background(m.entrySet().stream().flatMap(e -> Stream.of(e.getKey(), e.getValue())).toArray(String[]::new));
    }

    @Test
    public void offerWithdrawnByThePassengerIsCancelledByItsPush() {
        DispatchServer.Dispatch[] o = new DispatchServer.Dispatch[1];
        // The ride is requested at the driver's own 10.0,10.0, and the next assertion checks that
        // the server offered it to this driver.
        serverPushes(() -> o[0] = SERVER.requestRide(10.0, 10.0, "Ann", null, null));
        assertEquals(o[0].id, rides().getDispatch().getId());
        // A cancel push for another ride, 999, must leave the current offer untouched.
        background("type", "-3", "opId", "999");
        assertEquals(RideState.REQUEST_FARE, rides().getStatus());
        serverPushes(() -> SERVER.cancelRide(o[0].id));
        // The passenger's cancellation clears the dispatch, and the alert it opens carries
        // driver_abs -3.
        assertNull(rides().getStatus() + " " + rides().getDispatch(), rides().getDispatch());
        assertEquals(-3, alerted());
    }

    @Test
    public void pickedUpAndCompletablePushesMoveTheRide() {
        offer(503);
        // Type 40 moves ride 503 to PICKED_UP, and type 45 below moves it to COMPLETABLE.
        background("type", "40", "opId", "503");
        assertEquals(RideState.PICKED_UP, rides().getStatus());
        background("type", "45", "opId", "503");
        assertEquals(RideState.COMPLETABLE, rides().getStatus());
    }

    @Test
    public void completePushNotifiesTheDriver() {
        offer(504);
        background("type", "50", "opId", "504");
        // Completion opens MainActivity with driver_abs 50.
        assertEquals(50, alerted());
    }

    @Test
    public void registeredPushMarksTheDriverRegistered() {
        // Starts from the one-time-password state, so the registered push has a status to change.
        DriverStatusStore.saveStatus(app(), DriverStatus.ONE_TIME_PASSWORD);
        background("type", "100");
        assertTrue(DriverStatusStore.isRegistered(app()));
        // The registration is announced with notification id 1.
        assertNotNull(shadowOf(nm()).getNotification(1));
    }

    @Test
    public void registeredPushWithTheScreenOpenSaysTheAccountIsVerified() {
        ActivityController<MainActivity> main = main(new Intent());
        background("type", "100");
        main.newIntent(shadowOf(app()).getNextStartedActivity());
        String text = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The "|" after "Account verified" comes from texts() and shows that this is the whole
        // text of one TextView.
        assertTrue(text, text.contains("Account verified|") && text.contains("You can now go available."));
    }

    @Test
    public void blockedPushEndsDutyAndKeepsItsMessage() {
        // A blocking push must end duty in the session, keep the block time and save the message
        // in preferences.
        background("type", "-99", "blockedUntil", "2099-01-01T00:00:00.000Z", "message", "Blocked for a week");
        DriverInfo2 me = app().getAuthManager().getCurrentDispatch();
        assertFalse(me.getBusy());
        assertEquals("2099-01-01T00:00:00.000Z", me.getBlockedUntil());
        assertEquals("Blocked for a week", prefs().getString("main_activity_message", null));
    }

    @Test
    public void unknownPushTypeStartsNothing() {
        // Type 7 leads to no service start with a "type" extra, so background() returns null.
        assertNull(background("type", "7", "opId", "1"));
    }

    /**
     * Collects the text of every TextView depth-first, each followed by "|"; other leaf views add
     * nothing.
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) b.append(texts(((ViewGroup) v).getChildAt(k)));
        return b.toString();
    }
}
