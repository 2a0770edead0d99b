/*
 * Exercises the sign-up and sign-in screens against the in-process DispatchServer. It covers the
 * quick guide, the registration form with its checks and server error messages, the hack licence
 * photo and city screen, the one-time code screen, and the waiting list for unserved cities. Tests
 * start each activity directly and pass intents and results between screens by hand, because
 * Robolectric only records startActivity and startActivityForResult. Shared helpers type into
 * fields, click views, read the latest dialog's message, and chain registration step 2 into the
 * code screen. Progress is checked through the driver_abs preference, the stored credentials and
 * the server's driver records and sent codes.
 */
package com.evdatia.driver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdatia.driver.activities.*;
import com.urbanairship.UAirship;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.DispatchServer;
import unnamed.Destination;
import unnamed.DriverInfo2;
import unnamed.DriverStatus;
import unnamed.DriverStatusStore;

public class SignUpTest extends AppTestBase {

    /** The device's media store, which a file URI handed to the camera passes through: here it names the file itself. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Every call answers with a file URI built from its argument path under EXTRA_STREAM; the
         * other operations return nothing.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle b = new Bundle();
            b.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return b;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void notSignedUp() {
        // The status store keeps its cached status in a static field that outlives a test, so it
        // is reset to UNKOWN before each one.
        ReflectionHelpers.setStaticField(DriverStatusStore.class, "cachedStatus", DriverStatus.UNKOWN);
    }

    static SharedPreferences prefs() { return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()); }

    /**
     * The latest dialog's message, or null if there is no dialog or it is no longer showing, so a
     * dismissed dialog from an earlier step is not read again.
     */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d == null || !d.isShowing() ? null : d.findViewById(R.id.dialog_message);
        return t == null ? null : "" + t.getText();
    }

    static void type(Activity a, int id, String text) { ((TextView) a.findViewById(id)).setText(text); }

    static void click(Activity a, int id) { a.findViewById(id).performClick(); }

    /**
     * Fills registration step 1 and presses its button; a bad field shows a dialog, and a valid
     * form goes on to the licence screen.
     */
    static void signUp(RegistrationActivity r, String name, String email, String phone) {
        type(r, R.id.edit_first_name, name);
        type(r, R.id.edit_email, email);
        type(r, R.id.edit_phone_number, phone);
        click(r, R.id.button_reg_first);
    }

    /**
     * Completes step 1 with valid data and returns the licence screen intent that registration
     * starts for a result.
     */
    static Intent licenceIntent(RegistrationActivity r, String phone) {
        signUp(r, "Lou", "lou@example.com", phone);
        return waitStartedForResult(r);
    }

    /** Step 2 of the registration screen for a phone the server knows: the code screen it opens. */
    static OneTimePasswordActivity signIn(String phone) throws IOException {
        // The driver is first created through the server's REST API, so step 2 finds the phone;
        // 201 confirms the create.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + SERVER.port() + "/api/v1/drivers").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("{\"phoneNumber\":\"" + phone + "\",\"firstName\":\"Ann\",\"userEmail\":\"ann@example.com\"}").getBytes());
        assertEquals(201, c.getResponseCode());
        RegistrationActivity r = start(RegistrationActivity.class, new Intent());
        // Switches the form to step 2, where only a phone number is asked for.
        click(r, R.id.button_link_first);
        type(r, R.id.edit_alternate_phone, phone);
        click(r, R.id.button_reg_second);
        // Registration finishes once the code has been requested, and its next started activity is
        // the code screen.
        waitFor(r::isFinishing);
        return start(OneTimePasswordActivity.class, nextStarted(r));
    }

    /**
     * Opens the options for a code that did not arrive; tests pick by index, with 0 resend, 1
     * change number, 2 mail support and 3 cancel, as
     * cantReceiveChooserResendsChangesNumberMailsSupportOrCancels shows.
     */
    static ShadowAlertDialog chooser(OneTimePasswordActivity o) {
        click(o, R.id.change_number);
        ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Cannot receive the code?", "" + d.getTitle());
        return d;
    }

    static Intent waitStartedForResult(Activity a) {
        // The request for a result comes after a server call, so it is awaited; peek leaves it
        // queued until it is taken.
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    @Test
    public void quickGuidePagesToMainAtLaunchOrBackFromHowToUse() {
        QuickGuideActivity g = start(QuickGuideActivity.class, QuickGuideActivity.newIntent(RuntimeEnvironment.getApplication()));
        TextView done = g.findViewById(R.id.button_next);
        // Four pages: back is hidden on the first page, and forward is hidden on the last, where
        // the done button reads OK.
        assertEquals(4, ((ViewPager) g.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(View.INVISIBLE, g.findViewById(R.id.button_go_back).getVisibility());
        assertEquals("Next", "" + done.getText());
        for (int i = 0; i < 3; i++) click(g, R.id.button_forward);
        assertEquals(View.VISIBLE, g.findViewById(R.id.button_go_back).getVisibility());
        assertEquals(View.INVISIBLE, g.findViewById(R.id.button_forward).getVisibility());
        assertEquals("OK", "" + done.getText());
        click(g, R.id.button_go_back);
        assertEquals("Next", "" + done.getText());
        // Done on a guide opened at launch starts MainActivity with parameter1 56 and finishes the
        // guide.
        done.performClick();
        Intent main = nextStarted(g);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(56, main.getIntExtra("parameter1", 0));
        assertTrue(g.isFinishing());

        // Opened through createIntent, the guide reads Got it and only finishes, starting nothing.
        g = start(QuickGuideActivity.class, QuickGuideActivity.createIntent(g));
        assertEquals("Got it", "" + ((TextView) g.findViewById(R.id.button_next)).getText());
        click(g, R.id.button_next);
        assertNull(nextStarted(g));
        assertTrue(g.isFinishing());
    }

    @Test
    public void toggleWhileNotRegisteredOpensRegistrationWhichSignsUpToTheCodeScreen() throws IOException {
        MainActivity main = start(MainActivity.class, new Intent());
        // While not registered, the status toggle opens RegistrationActivity for a result instead
        // of going on duty.
        click(main, R.id.status_image_view);
        Intent reg = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RegistrationActivity.class.getName(), reg.getComponent().getClassName());
        RegistrationActivity r = start(RegistrationActivity.class, reg);
        // R2D2 is refused as a first name, while Mary Ann, with a space, is accepted below.
        type(r, R.id.edit_first_name, "R2D2");
        click(r, R.id.button_reg_first);
        assertEquals("Invalid first name", dialogText());
        signUp(r, "Mary Ann", "mary@example.com", "(617) 555-0147");
        Intent licence = waitStartedForResult(r);
        assertEquals(HackLicenceActivity.class.getName(), licence.getComponent().getClassName());
        // The licence screen is handed the server's three cities.
        assertEquals(3, ((List) licence.getSerializableExtra("extra_supported_cities")).size());
        File photo = File.createTempFile("licence", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The result gives a photo path and city index 0; the sign-up sends the file's bytes as
        // Base64 and city id 1.
        shadowOf(r).receiveResult(licence, Activity.RESULT_OK, new Intent().putExtra("extra_photo", photo.getPath()).putExtra("extra_city_index", 0));
        waitFor(() -> r.isFinishing());
        assertEquals(OneTimePasswordActivity.class.getName(), nextStarted(r).getComponent().getClassName());
        // The server stores the phone in +1 form: (617) 555-0147 becomes +16175550147.
        DispatchServer.Driver d = SERVER.driver("+16175550147");
        assertEquals("Mary Ann", d.firstName);
        assertEquals("mary@example.com", d.userEmail);
        assertEquals(Integer.valueOf(1), d.cityId);
        assertEquals(Base64.getEncoder().encodeToString(Files.readAllBytes(photo.toPath())), d.hackLicenseImage);
        assertNotNull(SERVER.lastCode("+16175550147"));
        // driver_abs is 2 once a code has been requested;
        // theCodeTheServerSentStoresTheProfileAndOpensMain shows it becomes 3 after the code is
        // accepted.
        assertEquals(2, prefs().getInt("driver_abs", 1));
    }

    @Test
    public void registrationRejectsBadNameEmailOrPhone() {
        RegistrationActivity r = start(RegistrationActivity.class, new Intent());
        // Each row holds a first name, e-mail, phone and the expected message; a phone too short
        // or holding non-digits gets the same message.
        String[][] bad = {{"", "ann@example.com", "6175550100", "Please enter your first name."},
                {"Ann", "", "6175550100", "Please enter your e-mail."},
                {"Ann", "ann@example", "6175550100", "Invalid e-mail"},
                {"Ann", "ann@example.com", "31", "Please enter your phone number."},
                {"Ann", "ann@example.com", "31x!", "Please enter your phone number."}};
        for (String[] b : bad) {
            signUp(r, b[0], b[1], b[2]);
            assertEquals(b[0] + "/" + b[1] + "/" + b[2], b[3], dialogText());
        }
        assertNull(nextStarted(r));
    }

    @Test
    public void registrationShowsTheServersErrorIds() {
        RegistrationActivity r = start(RegistrationActivity.class, new Intent());
        String[][] ids = {{"4005", "Invalid phone number"}, {"4006", "Your data may have changed."}, {"4007", "Invalid e-mail"},
                {"4018", "The code is blocked."}, {"4019", "Too many attempts."}, {"4000", "No connection. Please try again."}};
        for (String[] e : ids) {
            // handleErrorResponse is called directly with an HTTP status, an error id and a text;
            // the text is the same in every row, so the message shown follows the id alone.
            r.handleErrorResponse(new Destination(400, Integer.parseInt(e[0]), "Invalid phone number"));
            assertEquals(e[0], e[1], dialogText());
        }
        // For 4020 the text is an ISO start time in UTC; 630 s ahead, ten and a half minutes, is
        // shown as 10 minutes.
        String inTenMinutes = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now().plusSeconds(630));
        r.handleErrorResponse(new Destination(401, 4020, inTenMinutes));
        assertEquals("Service in your city starts in 10 minutes.", dialogText());
    }

    @Test
    public void signInByPhoneRequestsTheCodeOrSaysThePhoneIsUnknown() throws IOException {
        RegistrationActivity r = start(RegistrationActivity.class, new Intent());
        click(r, R.id.button_link_first);
        // An empty phone on step 2 is refused locally, while an unknown phone goes to the server
        // and comes back as Your data may have changed, leaving the form open.
        click(r, R.id.button_reg_second);
        assertEquals("Please enter your phone number.", dialogText());
        type(r, R.id.edit_alternate_phone, "(617) 555-0199");
        click(r, R.id.button_reg_second);
        waitFor(() -> "Your data may have changed.".equals(dialogText()));
        assertFalse(r.isFinishing());
        OneTimePasswordActivity o = signIn("6175550148");
        // The code screen shows the number in +1 form.
        assertEquals("A code was sent to +16175550148", "" + ((TextView) o.findViewById(R.id.mobile_number)).getText());
        assertEquals(2, prefs().getInt("driver_abs", 1));
    }

    @Test
    public void theCodeTheServerSentStoresTheProfileAndOpensMain() throws IOException {
        OneTimePasswordActivity o = signIn("6175550149");
        // Uses the last code the server sent to that phone.
        type(o, R.id.verify_your_details_code, SERVER.lastCode("+16175550149"));
        click(o, R.id.submit_verify_your_details);
        waitFor(o::isFinishing);
        Intent main = nextStarted(o);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The MainActivity intent carries driver_abs 12, while the stored driver_abs becomes 3.
        assertEquals(12, main.getIntExtra("driver_abs", 0));
        assertEquals(3, prefs().getInt("driver_abs", 1));
        assertEquals(SERVER.driver("+16175550149").apiToken, DriverInfo2.fromPreferences(prefs()).getApiToken());
        assertTrue(prefs().getBoolean("push_activated_driver", false));
        start(MainActivity.class, main);  // the device is registered for pushes in this run
        String channel = UAirship.shared().getPushManager().getChannelId();
        int id = SERVER.driver("+16175550149").id;
        // Push registration does not finish at once, so the server's device list for this driver
        // is polled until it holds the channel id.
        waitFor(() -> { try { return PushTest.devicesOf(id).containsKey(channel); } catch (Exception e) { throw new AssertionError(e); } });
    }

    @Test
    public void shortWrongOrExpiredCodeIsRefused() throws IOException {
        OneTimePasswordActivity o = signIn("6175550150");
        // Opening the code screen shows no text_no_change toast.
        assertFalse(ShadowToast.showedToast(o.getString(R.string.text_no_change)));
        String code = SERVER.lastCode("+16175550150");
        // A two-digit code is refused locally as a required field.
        type(o, R.id.verify_your_details_code, "12");
        click(o, R.id.submit_verify_your_details);
        assertEquals("Required field", dialogText());
        // Picks a code certain to differ from the one the server sent.
        type(o, R.id.verify_your_details_code, code.equals("0000") ? "1111" : "0000");
        click(o, R.id.submit_verify_your_details);
        waitFor(() -> "Wrong code".equals(dialogText()));
        // Setting the stored send time 21 minutes back makes even the right code expire; the
        // screen clears the field and a new send moves driver_otp_time forward.
        long sent = System.currentTimeMillis() - 21 * 60000L;
        prefs().edit().putLong("driver_otp_time", sent).commit();
        type(o, R.id.verify_your_details_code, code);
        click(o, R.id.submit_verify_your_details);
        assertEquals("The code has expired.", ShadowToast.getTextOfLatestToast());
        assertEquals("", "" + ((TextView) o.findViewById(R.id.verify_your_details_code)).getText());
        waitFor(() -> prefs().getLong("driver_otp_time", 0) > sent);
        assertFalse(o.isFinishing());
        assertEquals(2, prefs().getInt("driver_abs", 1));
    }

    @Test
    public void cantReceiveChooserResendsChangesNumberMailsSupportOrCancels() throws IOException {
        OneTimePasswordActivity o = signIn("6175550151");
        long sent = prefs().getLong("driver_otp_time", 0);
        String code = SERVER.lastCode("+16175550151");
        chooser(o).clickOnItem(0);
        // A resend shows either as a new last code on the server or as a later stored send time.
        waitFor(() -> !code.equals(SERVER.lastCode("+16175550151")) || prefs().getLong("driver_otp_time", 0) > sent);
        chooser(o).clickOnItem(3);
        // Cancel starts nothing.
        assertNull(nextStarted(o));
        chooser(o).clickOnItem(2);
        // Mail support goes through a chooser whose EXTRA_INTENT is a mailto SENDTO intent.
        Intent mail = nextStarted(o).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // Change number restarts registration with reregister set and closes the code screen.
        chooser(o).clickOnItem(1);
        Intent reg = nextStarted(o);
        assertEquals(RegistrationActivity.class.getName(), reg.getComponent().getClassName());
        assertTrue(reg.getBooleanExtra("reregister", false));
        assertTrue(o.isFinishing());
    }

    @Test
    public void licenceScreenShowsServerCitiesSamplePhotoAndCameraPhoto() throws IOException {
        RegistrationActivity r = start(RegistrationActivity.class, new Intent());
        Intent in = licenceIntent(r, "(617) 555-0152");
        HackLicenceActivity h = start(HackLicenceActivity.class, in);
        // The screen loads cities and a sample photo from the server and hides its loading view
        // when done.
        waitFor(() -> h.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertNotNull(((ImageView) h.findViewById(R.id.preview_image)).getDrawable());
        assertTrue(h.findViewById(R.id.preview_image).isShown());
        click(h, R.id.city_container);
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Toronto is the third of the server's three cities; the fourth item, Not listed, comes
        // from the screen itself.
        assertEquals("Toronto", "" + picker.getItems()[2]);
        assertEquals("Not listed", "" + picker.getItems()[3]);
        picker.clickOnItem(2);
        assertEquals("Toronto", "" + ((TextView) h.findViewById(R.id.city)).getText());
        // A camera activity is registered for ACTION_IMAGE_CAPTURE so the capture button has
        // something to start, and the media provider answers under the media authority.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(h.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(h, R.id.capture);
        Intent cam = shadowOf(h).getNextStartedActivityForResult().intent;
        Uri out = cam.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a real 640x480 JPEG where the screen asked the camera to save, as a camera would,
        // before returning RESULT_OK.
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", new File(out.getPath()));
        shadowOf(h).receiveResult(cam, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, h.findViewById(R.id.container_image).getVisibility());
        assertEquals("Preview", "" + ((TextView) h.findViewById(R.id.status_message)).getText());
        // Confirm returns the photo path and the chosen city index, 2 for Toronto.
        click(h, R.id.confirm);
        Intent result = shadowOf(h).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(h).getResultCode());
        assertEquals(out.getPath(), result.getStringExtra("extra_photo"));
        assertEquals(2, result.getIntExtra("extra_city_index", -1));
        // With Toronto chosen, registration shows the starts-in message and creates no driver on
        // the server.
        shadowOf(r).receiveResult(in, Activity.RESULT_OK, result);
        waitFor(() -> dialogText() != null && dialogText().startsWith("Service in your city starts in"));
        assertNull(SERVER.driver("+16175550152"));
    }

    @Test
    public void notListedCityLeadsToTheWaitingListSignUp() throws IOException {
        RegistrationActivity r = start(RegistrationActivity.class, new Intent());
        Intent in = licenceIntent(r, "(617) 555-0153");
        HackLicenceActivity h = start(HackLicenceActivity.class, in);
        click(h, R.id.city_container);
        // Picking Not listed finishes the licence screen at once, and registration then opens the
        // mailing list screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertTrue(h.isFinishing());
        shadowOf(r).receiveResult(in, shadowOf(h).getResultCode(), shadowOf(h).getResultIntent());
        Intent ml = nextStarted(r);
        assertEquals(MailingListActivity.class.getName(), ml.getComponent().getClassName());
        MailingListActivity m = start(MailingListActivity.class, ml);
        type(m, R.id.mailing_list_name, "Lou");
        type(m, R.id.mailing_list_email, "lou@example");
        // lou@example is refused as Invalid input, the same address form the registration form
        // rejects.
        click(m, R.id.mailing_list_submit);
        assertEquals("Invalid input", dialogText());
        type(m, R.id.mailing_list_email, "lou@example.com");
        click(m, R.id.mailing_list_submit);
        waitFor(() -> "You are subscribed.".equals(dialogText()));
        assertTrue(SERVER.waitingList.stream().anyMatch(w -> w.get("email").getAsString().equals("lou@example.com")));
        assertTrue(prefs().getBoolean("driver_subscribed_mail", false));
    }

    @Test
    public void noCityServedOffersTheWaitingListOnTheRegistrationScreen() {
        List<DispatchServer.City> cities;
        // The server's cities are emptied only while registration runs, and restored in finally so
        // later tests still have them if this one fails.
        synchronized (SERVER) {
            cities = new ArrayList<>(SERVER.cities);
            SERVER.cities.clear();
        }
        try {
            RegistrationActivity r = start(RegistrationActivity.class, new Intent());
            signUp(r, "Sue", "sue@example.com", "(617) 555-0155");
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            synchronized (SERVER) { SERVER.cities.addAll(cities); }
        }
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // With no cities served, registration offers the waiting list; its positive button
        // subscribes with the name and e-mail from the form.
        assertEquals("No supported cities", "" + shadowOf(d).getTitle());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Thank you".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SERVER.waitingList.stream().anyMatch(w -> w.get("name").getAsString().equals("Sue") && w.get("email").getAsString().equals("sue@example.com")));
    }
}
