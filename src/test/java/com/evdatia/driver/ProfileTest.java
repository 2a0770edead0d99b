/*
 * Tests the taxi profile screen and the completeness rule of DriverInfo2. One test opens the
 * profile from the drawer with stored cab data and edits fields and checkboxes. It picks cab type
 * and colour through CabListActivity, saves, and checks the server's driver record, the session's
 * dispatch info and the preferences. Another test stores a wrong API secret, so the save is
 * refused and the screen stays open with an alert. The last test changes the required fields of a
 * DriverInfo2 and watches isComplete follow.
 */
package com.evdatia.driver;

import static com.evdatia.driver.DrawerScreensTest.fromDrawer;
import static com.evdatia.driver.DrawerScreensTest.prefs;
import static com.evdatia.driver.DrawerScreensTest.signedIn;
import static com.evdatia.driver.DrawerScreensTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.evdatia.driver.activities.CabListActivity;
import com.evdatia.driver.activities.ProfileActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import server.DispatchServer;
import unnamed.DriverInfo2;

public class ProfileTest extends AppTestBase {

    /** Picks the row showing the given value in the cab list the profile opens with the given button. */
    static Intent pick(ProfileActivity profile, int button, int value) {
        // The click starts the list for a result; its intent is replayed into a real
        // CabListActivity so the pick runs through that activity's own item handler.
        profile.findViewById(button).performClick();
        Intent open = shadowOf(profile).getNextStartedActivityForResult().intent;
        CabListActivity list = start(CabListActivity.class, open);
        ListView rows = CabListActivity.getCabListView(list);
        // Rows are zero-based, so the row for value 5 is position 4.
        rows.performItemClick(null, value - 1, value - 1);
        assertTrue(list.isFinishing());
        // Hands the list's result code and intent back to the profile, completing the pick as a
        // returning activity would.
        shadowOf(profile).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        return open;
    }

    @Test
    public void profileShowsEditsAndSendsTheUpdate() {
        DispatchServer.Driver d = signedIn("Pat");
        DriverInfo2 info = DriverInfo2.fromPreferences(prefs());
        info.setCabNumber("17");
        info.setCabCompany("Acme");
        info.setLicensePlate("AB123");
        info.setCreditCardSupported(true);
        store(info);
        app().getAuthManager().getCurrentDispatch().setBusy(true);  // on duty
        ProfileActivity profile = fromDrawer(R.id.lnd_menu_taxi_profile, ProfileActivity.class);
        assertEquals("17", ((EditText) profile.findViewById(R.id.profile_cab_number)).getText().toString());
        assertEquals("Acme", ((EditText) profile.findViewById(R.id.profile_cab_company)).getText().toString());
        assertTrue(profile.mCreditCardCheckBox.isChecked());
        assertFalse(profile.mWheelchairAccessibleCheckBox.isChecked());
        assertTrue(profile.mAlwaysUseThisCarCheckBox.isChecked());

        ((EditText) profile.findViewById(R.id.profile_cab_number)).setText("42");
        // The looper is idled between the two row clicks so work posted by the first runs before
        // the second.
        profile.findViewById(R.id.profile_wheelchair_row).performClick();
        ShadowLooper.idleMainLooper();
        // Clicking the credit-card row turns the stored true off, as the server's false value
        // checks later.
        profile.findViewById(R.id.profile_credit_card_row).performClick();
        pick(profile, R.id.profile_cab_type, 3);
        // The colour list's intent carries the cab type already picked as "parameter2", here 3
        // from the pick before.
        assertEquals(3, pick(profile, R.id.profile_cab_color, 5).getIntExtra("parameter2", 0));
        profile.findViewById(R.id.profile_save).performClick();
        // Saving completes asynchronously; once the screen is finishing, the server record d holds
        // the new values.
        waitFor(profile::isFinishing);
        assertEquals("42", d.cabNumber);
        assertEquals("Acme", d.cabCompany);
        assertEquals(Integer.valueOf(3), d.cabType);
        assertEquals(Integer.valueOf(5), d.cabColor);
        assertTrue(d.wheelChairAccessible);
        assertFalse(d.isCreditCardSupported);
        DriverInfo2 saved = app().getAuthManager().getCurrentDispatch();
        assertEquals("42", saved.getCabNumber());
        // Busy, set before the profile opened, must survive the save.
        assertTrue(saved.getBusy());
        assertEquals(3, DriverInfo2.fromPreferences(prefs()).getCabType());
    }

    @Test
    public void refusedUpdateKeepsTheScreenOpenWithAnAlert() {
        signedIn("Quin");
        DriverInfo2 info = DriverInfo2.fromPreferences(prefs());
        // A wrong secret makes the server refuse the update.
        info.setApiSecret("wrong");
        store(info);
        ProfileActivity profile = start(ProfileActivity.class, new Intent());
        ((EditText) profile.findViewById(R.id.profile_cab_number)).setText("9");
        profile.findViewById(R.id.profile_save).performClick();
        // Waits for a visible dialog that is not the progress dialog, which is the refusal alert.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        assertFalse(profile.isFinishing());
        // The edited cab number stays stored locally even though the server refused the update.
        assertEquals("9", DriverInfo2.fromPreferences(prefs()).getCabNumber());
    }

    @Test
    public void requiredFieldsDecideWhetherTheProfileIsComplete() throws Exception {
        DriverInfo2 d = new DriverInfo2();
        // With the default required fields, id, names, licence number, cab type and phone are
        // enough for isComplete to be true.
        d.populateFromJson(new JSONObject("{\"id\":1,\"firstName\":\"A\",\"lastName\":\"B\",\"licenseNumber\":\"L1\",\"cabType\":2}"));
        d.setPhone("+15550001");
        assertTrue(d.isComplete());
        // Replacing the required list with cabNumber and licensePlate makes the record incomplete
        // until both are set.
        d.setRequiredFields(new ArrayList<>(Arrays.asList("cabNumber", "licensePlate")));
        assertFalse(d.isComplete());
        d.setCabNumber("42");
        d.setLicensePlate("P1");
        assertTrue(d.isComplete());
        // getRequiredFields() returns the live list, so adding to it changes the rule at once.
        d.getRequiredFields().add("cabColor");
        assertFalse(d.isComplete());
        d.setCabColor(3);
        // An empty licence number fails completeness even when every listed field is set.
        d.setLicenseNumber("");
        assertFalse(d.isComplete());
    }
}
