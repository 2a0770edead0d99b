/*
 * Drives the driver app end to end against the in-process DispatchServer. Each test signs in a new
 * driver, puts the main screen on duty with the availability service bound, and walks a ride
 * through its steps, checking both the server's dispatch record and the screen. The steps are
 * offer, confirmation, geofence arrivals, pickup, fare entry, cancellation and a destination edit.
 * The helpers stack in order: onDuty starts the service and activity, offer adds a server ride and
 * waits for the poller to raise it, and accepted clicks confirm. The server and the static sounds
 * list are shared between tests, so signIn clears the sounds and close takes the driver off duty.
 * A few tests call the controller, RideRequest, GeofenceManager and fare dialog directly, without
 * the screen.
 */
package com.evdatia.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.evdatia.driver.activities.MainActivity;
import com.evdatia.driver.views.DriverToolBar;
import com.evdatia.driver.services.AvailabilityService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;

import server.DispatchServer;
import unnamed.DispatchController;
import unnamed.DriverEvent;
import unnamed.SoundPlayer;
import unnamed.DriverInfo2;
import unnamed.EvdaTiaFareDialog;
import unnamed.GeofenceManager;
import unnamed.RideRequest;
import unnamed.DriverStatus;
import unnamed.DriverStatusStore;
import unnamed.RideState;

public class RideTest extends AppTestBase {
    /**
     * Static so the count carries across the per-test instances JUnit creates; each test gets a
     * driver id above 80000 that the shared server has not seen before.
     */
    static int ids = 80000;
    DispatchServer.Driver driver;
    AvailabilityService service;
    ActivityController<MainActivity> main;


    /**
     * Shorthand for the app's ride controller, whose getStatus and getDispatch the tests watch to
     * follow a ride.
     */
    static DispatchController rides() { return app().getSettingsManager(); }


    /** Sounds played, by data source. */
    static final List<DataSource> sounds = new ArrayList<>();

    /**
     * Builds the data source the same way the app builds it for an event's sound, so it can be
     * found in sounds with contains.
     */
    static DataSource sound(DriverEvent e) { return DataSource.toDataSource(app(), SoundPlayer.getSoundUri(app(), e)); }

    /** A verified driver known to the server and stored as the app keeps a signed-in one. */
    @Before
    public void signIn() {
        // Runs whatever is still queued on the main looper before this test's state is built.
        idleFor(Duration.ZERO);
        sounds.clear();
        // Every media player prepared from now on records its data source and reports a 1000 ms
        // track, which lets tests assert which event sounds played.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> { sounds.add(ds); return new ShadowMediaPlayer.MediaInfo(1000, 0); });
        driver = new DispatchServer.Driver();
        // Phone and licence embed the id so they never clash with an earlier test's driver on the
        // shared server; id 80001, for example, gives +131255580001.
        driver.id = ++ids; driver.phoneNumber = "+1312555" + driver.id; driver.firstName = "Pat"; driver.lastName = "Kim";
        driver.licenseNumber = "L" + driver.id; driver.isVerified = true;
        driver.apiToken = UUID.randomUUID().toString(); driver.apiSecret = UUID.randomUUID().toString();
        // The server is also read from its own threads, so writes to it are synchronized on it
        // here and throughout.
        synchronized (SERVER) { SERVER.drivers.put(driver.id, driver); }
        // Stores the credentials in default preferences, marks the status REGISTERED and loads the
        // same preferences back into the auth manager, as a finished sign-in would leave them.
        DriverInfo2 i = new DriverInfo2();
        i.setDriverId(driver.id); i.setPhone(driver.phoneNumber); i.setApiToken(driver.apiToken); i.setApiSecret(driver.apiSecret);
        i.saveToPreferences(PreferenceManager.getDefaultSharedPreferences(app()));
        DriverStatusStore.saveStatus(app(), DriverStatus.REGISTERED);
        app().getAuthManager().setCurrentDispatch(DriverInfo2.fromPreferences(PreferenceManager.getDefaultSharedPreferences(app())));
    }

    /** Statics (the bus) outlive a test: the screen and service let go of them. */
    @After
    public void close() {
        // Pause, stop and destroy let the activity release the shared statics before the next test
        // starts.
        if (main != null) main.pause().stop().destroy();
        if (service != null) service.onDestroy();
        synchronized (SERVER) {
            driver.onDuty = false;
            // Any dispatch still at status 0 is moved to -1, so no open request is left on the
            // server for the next test's poller.
            for (DispatchServer.Dispatch o : SERVER.ops.values()) if (o.status == 0) o.status = -1;
        }
    }

    /** Lets the poller run: advances the clock in steps until the condition holds. */
    static void poll(BooleanSupplier done) {
        // Up to 60 steps of 500 ms of simulated time, 30 s in all, each with a 20 ms real sleep so
        // server and network threads can answer; the final waitFor checks the condition once more.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            idleFor(Duration.ofMillis(500));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        waitFor(done);
    }

    /** The main screen, and on duty by its toggle, with the service the system would bind. */
    void onDuty() {
        // The service is created and its binder registered first, so the activity's bindService
        // connects to this instance.
        service = Robolectric.buildService(AvailabilityService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), AvailabilityService.class), service.onBind(null));
        // parameter1 56 is the same extra and value QuickGuideActivity puts on its MainActivity
        // intent in SignUpTest.
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("parameter1", 56)).setup();
        // The location fix comes before the toggle; offer places its ride 0.005 degrees north of
        // it.
        fix(41.88, -87.63);
        waitFor(() -> main.get().isServiceAvailable());
        // The status toggle tells the server the driver is on duty, and the test waits on the
        // server's flag rather than the screen.
        main.get().findViewById(R.id.status_image_view).performClick();
        waitFor(() -> driver.onDuty);
        // The toggle also starts the service, but Robolectric only records that start, so the
        // recorded intent is handed to onStartCommand by hand.
        Intent started = shadowOf(app()).getNextStartedService();
        service.onStartCommand(started, 0, 1);
    }

    /** Hands the activity the intents the app started for it (MainActivity is singleTop). */
    void deliver() {
        // Robolectric records started activities without delivering them; those for MainActivity
        // go to the running one through newIntent, and any other is dropped.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; )
            if (MainActivity.class.getName().equals(i.getComponent().getClassName())) main.newIntent(i);
    }

    /** Runs the service starts the app asked for (geofence receivers), as the system would. */
    void startServices() {
        idleFor(Duration.ZERO);
        // Each recorded service start, such as one from a geofence broadcast, is passed to the
        // single service instance in order until none are left.
        for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; ) service.onStartCommand(i, 0, 1);
    }

    /**
     * Puts the driver on duty, has the server request a ride near the driver's fix, and polls
     * until the controller reaches REQUEST_FARE; the offer intent is then delivered to the screen.
     */
    DispatchServer.Dispatch offer() {
        onDuty();
        DispatchServer.Dispatch o = SERVER.requestRide(41.885, -87.63, "Bob", "+13125550000", "1 Main St");
        // The note is set after the request so it shows up in the offer message
        // polledOfferShowsBarAndConfirmAccepts checks.
        synchronized (SERVER) { o.note = "Two bags"; }
        poll(() -> rides().getStatus() == RideState.REQUEST_FARE);
        deliver();
        draw(main.get());
        return o;
    }

    /**
     * An offer that the driver has confirmed on screen; it returns once the controller reports
     * CONFIRMED.
     */
    DispatchServer.Dispatch accepted() {
        DispatchServer.Dispatch o = offer();
        main.get().findViewById(R.id.button_confirm_confirm).performClick();
        waitFor(() -> rides().getStatus() == RideState.CONFIRMED);
        return o;
    }

    @Test
    public void polledOfferShowsBarAndConfirmAccepts() {
        DispatchServer.Dispatch o = offer();
        assertTrue(main.get().mConfirmationNotificationBar.isBarShown());
        assertTrue(main.get().mConfirmationNotificationBar.isShown());
        String text = ((TextView) main.get().findViewById(R.id.text_confirm_message)).getText().toString();
        // The message is the pickup address, a distance in miles and then the server's note, one
        // per line.
        assertTrue(text, text.startsWith("Ride request: 1 Main St\n") && text.contains(" mi\nTwo bags"));
        waitFor(() -> o.confirmed);  // the server is told the offer was shown
        // The ride toolbar stays hidden while the offer bar is up.
        assertEquals(View.GONE, main.get().findViewById(R.id.driver_toolbar).getVisibility());
        assertTrue(sounds.contains(sound(DriverEvent.DriverFound)));
        main.get().findViewById(R.id.button_confirm_confirm).performClick();
        // The route polyline is drawn after the state changes, so both are waited for together.
        waitFor(() -> rides().getStatus() == RideState.CONFIRMED && MainActivity.getMap(main.get()).polylines.size() == 1);
        // The server's status number matches RideState.CONFIRMED's value, so client and server
        // states share one numbering.
        assertEquals(RideState.CONFIRMED.getValue(), SERVER.dispatch(o.id).status);
        assertFalse(main.get().mConfirmationNotificationBar.isBarShown());
        assertEquals(1, MainActivity.getMap(main.get()).markers.size());
        assertTrue(main.get().findViewById(R.id.driver_toolbar).isShown());
    }

    @Test
    public void lostNetworkDuringARideKeepsIt() {
        accepted();
        waitFor(() -> MainActivity.getMap(main.get()).polylines.size() == 1);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo up = cm.getActiveNetworkInfo();
        // Clearing the active network and sending the connectivity broadcast is how the app learns
        // the connection dropped.
        shadowOf(cm).setActiveNetworkInfo(null);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleFor(Duration.ZERO);
        assertTrue(main.get().getNoInternetHint().isShown());
        shadowOf(cm).setActiveNetworkInfo(up);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleFor(Duration.ZERO);
        assertEquals(View.GONE, main.get().getNoInternetHint().getVisibility());
        // After the network returns, the ride is still CONFIRMED with its one marker, route and
        // toolbar, and the on-duty toggle stays hidden.
        assertEquals(RideState.CONFIRMED, rides().getStatus());
        assertEquals(1, MainActivity.getMap(main.get()).markers.size());
        assertEquals(1, MainActivity.getMap(main.get()).polylines.size());
        assertTrue(main.get().findViewById(R.id.driver_toolbar).isShown());
        assertFalse(main.get().findViewById(R.id.status_image_view).isShown());
    }

    @Test
    public void fencesPickupAndFareDialog() {
        // With driver_show_total on, the end of this ride opens the EvdaTiaFareDialog the test
        // fills in below.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("driver_show_total", true).commit();
        DispatchServer.Dispatch o = accepted();
        // 0.003 degrees of latitude, about 330 m, south of the pickup; startServices passes on the
        // geofence start this fix causes.
        fix(41.882, -87.63);
        startServices();
        waitFor(() -> rides().getStatus() == RideState.NEARBY);
        // The server records 30 for NEARBY here, 35 for IMMEDIATE and 40 for PICKED_UP below.
        assertEquals(30, SERVER.dispatch(o.id).status);
        assertTrue(sounds.contains(sound(DriverEvent.DriverNearby)));
        // 0.0002 degrees, about 22 m, from the pickup.
        fix(41.8848, -87.63);
        startServices();
        waitFor(() -> rides().getStatus() == RideState.IMMEDIATE);
        assertEquals(35, SERVER.dispatch(o.id).status);
        // The activity started for the arrival carries the new status, 35, in driver_abs.
        assertEquals(35, shadowOf(app()).getNextStartedActivity().getIntExtra("driver_abs", 0));
        main.get().findViewById(R.id.bt_ride_picked_up_button).performClick();
        waitFor(() -> rides().getStatus() == RideState.PICKED_UP);
        assertEquals(40, SERVER.dispatch(o.id).status);
        SERVER.endRide(o.id);
        // The server ends the ride and only the poller notices, so the clock is advanced until the
        // fare dialog appears.
        poll(() -> ShadowDialog.getLatestDialog() instanceof EvdaTiaFareDialog);
        Dialog fare = ShadowDialog.getLatestDialog();
        // tip_input is the dialog's first field, the fare; fare_input the tip (dialog_fare.xml)
        ((EditText) fare.findViewById(R.id.tip_input)).setText("12.50");
        ((EditText) fare.findViewById(R.id.fare_input)).setText("2");
        // btnToggleOne gives payment type 1; fareDialogValidatesAndSendsFareTipAndPaymentType
        // shows that btnToggleTwo gives 2.
        fare.findViewById(R.id.btnToggleOne).performClick();
        fare.findViewById(R.id.btn_submit_fare).performClick();
        waitFor(() -> SERVER.dispatch(o.id).status == 50 && SERVER.dispatch(o.id).fare != null);
        assertEquals(12.5, SERVER.dispatch(o.id).fare, 0);
        assertEquals(2.0, SERVER.dispatch(o.id).tip, 0);
        assertEquals(1, (int) SERVER.dispatch(o.id).paymentType);
        assertEquals(RideState.IDLE, rides().getStatus());
    }

    @Test
    public void completeButtonWithoutTotalsCompletes() {
        DispatchServer.Dispatch o = accepted();
        // Setting status 45 directly on the server is seen by the poller as COMPLETABLE, which
        // shows the complete button.
        synchronized (SERVER) { o.status = 45; }
        poll(() -> rides().getStatus() == RideState.COMPLETABLE);
        main.get().findViewById(R.id.bt_ride_complete_button).performClick();
        // The complete button asks for confirmation first; its positive button ends the ride at
        // status 50 and returns the controller to IDLE.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        waitFor(() -> SERVER.dispatch(o.id).status == 50 && rides().getStatus() == RideState.IDLE);
    }

    @Test
    public void driverCancelsTheRide() {
        DispatchServer.Dispatch o = accepted();
        // Cancel also asks for confirmation; the driver's cancel is stored as -2, and the dispatch
        // and map markers are cleared.
        main.get().findViewById(R.id.im_cancel_dispatch_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        waitFor(() -> SERVER.dispatch(o.id).status == -2 && rides().getDispatch() == null);
        assertEquals(RideState.IDLE, rides().getStatus());
        assertTrue(MainActivity.getMap(main.get()).markers.isEmpty());
    }

    @Test
    public void passengerCancelSeenByThePoller() {
        DispatchServer.Dispatch o = accepted();
        // A passenger cancel is found only by the poller, and the app then starts an activity with
        // driver_abs -3.
        SERVER.cancelRide(o.id);
        poll(() -> rides().getDispatch() == null);
        assertEquals(RideState.IDLE, rides().getStatus());
        // peek leaves that intent queued so deliver can still hand it to the screen, which then
        // shows the timeout dialog.
        assertEquals(-3, shadowOf(app()).peekNextStartedActivity().getIntExtra("driver_abs", 0));
        deliver();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(app().getString(R.string.dialog_assigned_timeout_message), ((TextView) d.findViewById(R.id.dialog_message)).getText().toString());
    }

    /** The device's geocoder: answers a name with one address, a position with its coordinates. */
    @Implements(Geocoder.class)
    public static class NameGeocoder {
        /**
         * The bounding box is ignored, and the name is answered as in the plain lookup.
         */
        @Implementation
        protected List<Address> getFromLocationName(String name, int max, double a, double b, double c, double d) { return getFromLocationName(name, max); }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            // Any name resolves to one address: the name plus a fixed street, at fixed
            // coordinates, so the test knows exactly what should reach the server.
            Address x = new Address(Locale.US);
            x.setAddressLine(0, name + ", 600 E Grand Ave");
            x.setLatitude(41.8917);
            x.setLongitude(-87.6086);
            return new ArrayList<>(List.of(x));
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address x = new Address(Locale.US);
            // Reverse lookups answer with the coordinates as text, so the toolbar's pickup address
            // starts with at 41.8.
            x.setAddressLine(0, "at " + lat + " " + lng);
            return new ArrayList<>(List.of(x));
        }
    }

    @Test
    @Config(shadows = NameGeocoder.class)
    public void destinationEditedWithSuggestionsIsSent() {
        DispatchServer.Dispatch o = accepted();
        // The pickup address comes from getFromLocation above, so this waits until the pickup has
        // been looked up.
        waitFor(() -> String.valueOf(DriverToolBar.getPickupAddress(main.get().findViewById(R.id.driver_toolbar))).startsWith("at 41.8"));
        // A destination set on the server shows the edit button once the poller picks it up.
        synchronized (SERVER) { o.destination = "Union Station"; }
        poll(() -> main.get().findViewById(R.id.im_destination_edit).isShown());
        main.get().findViewById(R.id.im_destination_edit).performClick();
        AutoCompleteTextView edit = main.get().findViewById(R.id.et_destination_text_view);
        edit.setText("Navy Pier");
        // Suggestions are not there at once, so the adapter is awaited before the drop-down is
        // opened.
        waitFor(() -> edit.getAdapter().getCount() > 0);
        edit.showDropDown();
        // The popup's list is reached through AutoCompleteTextView's private mPopup field;
        // clicking its first row picks the geocoded Navy Pier address.
        ListView list = ((ListPopupWindow) ReflectionHelpers.getField(edit, "mPopup")).getListView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        main.get().findViewById(R.id.editing_destination_submit).performClick();
        waitFor(() -> "Navy Pier, 600 E Grand Ave".equals(SERVER.dispatch(o.id).destination));
        // The sent latitude is the geocoder's, not one typed by the driver.
        assertEquals(41.8917, SERVER.dispatch(o.id).destinationLatitude, 1e-6);
        assertEquals("Navy Pier, 600 E Grand Ave", ((TextView) main.get().findViewById(R.id.tv_destination_text_view)).getText().toString());
    }

    @Test
    public void rideStateMovesForwardOnlyButCancelsAnyTime() {
        // Marks the signed-in driver busy, then feeds RideRequests straight to the controller,
        // with no server or screen involved.
        app().getAuthManager().getCurrentDispatch().setBusy(true);
        rides().requestDispatch(ride("{\"id\":5,\"status\":0,\"maxSearchTime\":120}"));
        assertEquals(RideState.REQUEST_FARE, rides().getStatus());
        // Status 30 moves the state forward to NEARBY; a later status 20 is lower and leaves it
        // unchanged.
        rides().onNewDispatch(ride("{\"id\":5,\"status\":30}"));
        assertEquals(RideState.NEARBY, rides().getStatus());
        rides().onNewDispatch(ride("{\"id\":5,\"status\":20}"));
        assertEquals(RideState.NEARBY, rides().getStatus());
        // A negative status, here -3, returns the state to IDLE and drops the dispatch, even from
        // NEARBY.
        rides().onNewDispatch(ride("{\"id\":5,\"status\":-3}"));
        assertEquals(RideState.IDLE, rides().getStatus());
        assertNull(rides().getDispatch());
        // Once the stored status is no longer REGISTERED, a new request is not taken and the state
        // stays IDLE.
        DriverStatusStore.saveStatus(app(), DriverStatus.SIGNUP_OR_SIGNIN);
        rides().requestDispatch(ride("{\"id\":6,\"status\":0,\"maxSearchTime\":120}"));
        assertEquals(RideState.IDLE, rides().getStatus());
    }

    @Test
    public void polledOfferLastsItsMaxSearchTime() {
        app().getAuthManager().getCurrentDispatch().setBusy(true);
        RideRequest r = ride("{\"id\":7,\"status\":0,\"maxSearchTime\":30}");
        // maxSearchTime is in seconds; for 30 the assertion allows between 27 and 28 seconds of
        // cache time to remain.
        assertTrue(r.getRemainingCacheMillis() > 27000 && r.getRemainingCacheMillis() <= 28000);
        // A request with no maxSearchTime is not offered.
        rides().requestDispatch(ride("{\"id\":7,\"status\":0}"));
        assertEquals(RideState.IDLE, rides().getStatus());
    }

    @Test
    public void geofenceRadiiFromTheRideElseDefaults() {
        GeofenceManager g = rides().getLocationService();
        // Takes an id, the pickup point and two radii; zeros leave the default radii.
        g.onProximityUpdate(1, 41.885, -87.63, 0, 0);
        // Each fix is judged against the previous one. 41.8842, about 90 m off, gets nothing by
        // default because the fix before, about 445 m off, already gave nearby. With radii 300 and
        // 120, the 445 m fix is outside both fences and the 90 m fix sets off both.
        assertEquals("nearby", fence(41.881, -87.63));
        assertEquals(null, fence(41.8842, -87.63));
        assertEquals("immediate", fence(41.8845, -87.63));
        g.unregisterAll();
        g.onProximityUpdate(2, 41.885, -87.63, 300, 120);
        assertEquals(null, fence(41.881, -87.63));
        assertEquals("nearby immediate", fence(41.8842, -87.63));
    }

    /** The geofence broadcasts a fix there sets off, as the service extras they start. */
    static String fence(double lat, double lng) {
        // Clears earlier starts so only the broadcasts this fix causes are counted.
        shadowOf(app()).clearStartedServices();
        fix(lat, lng);
        idleFor(Duration.ZERO);
        StringBuilder b = new StringBuilder();
        for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; )
            b.append(i.hasExtra("prox_rec_nearby") ? " nearby" : i.hasExtra("prox_rec_immediate") ? " immediate" : "");
        return b.length() == 0 ? null : b.toString().trim();
    }

    @Test
    public void fareDialogValidatesAndSendsFareTipAndPaymentType() {
        // A dispatch already at status 40 for this driver; the dialog runs over a bare activity,
        // so no poller or main screen takes part.
        DispatchServer.Dispatch o = SERVER.requestRide(41.885, -87.63, "Bob", null, null);
        synchronized (SERVER) { o.driverId = driver.id; o.status = 40; }
        EvdaTiaFareDialog d = new EvdaTiaFareDialog(Robolectric.setupActivity(Activity.class), null);
        // setFareTypeId is given the dispatch id the fare is sent for.
        d.setFareTypeId(o.id);
        d.show();
        EditText fare = d.findViewById(R.id.tip_input), tip = d.findViewById(R.id.fare_input);
        tip.setText("3");
        // With the fare still empty, submit keeps the dialog open.
        d.findViewById(R.id.btn_submit_fare).performClick();
        assertTrue(d.isShowing());
        // The fare field keeps at most two decimals: typing 9.999 leaves 9.99.
        fare.setText("9.999");
        assertEquals("9.99", fare.getText().toString());
        d.findViewById(R.id.btnToggleTwo).performClick();
        d.findViewById(R.id.btn_submit_fare).performClick();
        assertFalse(d.isShowing());
        waitFor(() -> SERVER.dispatch(o.id).fare != null);
        assertEquals(9.99, SERVER.dispatch(o.id).fare, 0);
        assertEquals(3.0, SERVER.dispatch(o.id).tip, 0);
        assertEquals(2, (int) SERVER.dispatch(o.id).paymentType);
    }

    static JSONObject json(String s) {
        // Malformed JSON fails the test as an AssertionError instead of a checked exception.
        try { return new JSONObject(s); } catch (JSONException e) { throw new AssertionError(e); }
    }

    /**
     * Builds a RideRequest from JSON text through populateFromJson, as the controller tests need.
     */
    static RideRequest ride(String s) {
        RideRequest r = new RideRequest();
        r.populateFromJson(json(s));
        return r;
    }
}
