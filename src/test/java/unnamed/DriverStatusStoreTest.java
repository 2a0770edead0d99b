/*
 * Checks that DriverStatusStore turns a stored int code into a DriverStatus and that its status
 * predicates agree with it. Before each read, the test uses reflection to set the private static
 * cachedStatus back to UNKOWN, so each check starts from that value and not from whatever the
 * previous check left there.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DriverStatusStoreTest {

    @Test
    public void storedCodeReadsBackAndUnknownCodesMeanSignUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        java.lang.reflect.Field cache = DriverStatusStore.class.getDeclaredField("cachedStatus");
        cache.setAccessible(true);
        cache.set(null, DriverStatus.UNKOWN);
        assertTrue(DriverStatusStore.isSignupOrSignin(app));

        // commit() writes synchronously, so code 15 is stored under driver_abs before the next
        // read, which must give NOT_SUBSCRIBED.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("driver_abs", 15).commit();
        cache.set(null, DriverStatus.UNKOWN);
        assertEquals(DriverStatus.NOT_SUBSCRIBED, DriverStatusStore.getStatus(app));
        assertTrue(DriverStatusStore.isRegistered(app));

        DriverStatusStore.saveStatus(app, DriverStatus.ONE_TIME_PASSWORD);
        cache.set(null, DriverStatus.UNKOWN);
        assertTrue(DriverStatusStore.isNotRegistered(app));
        assertEquals(DriverStatus.SIGNUP_OR_SIGNIN, DriverStatus.fromCode(0));
        // A single stored status must not satisfy both of these predicates at once.
        assertFalse(DriverStatusStore.isOneTimePassword(app) && DriverStatusStore.isSignupOrSignin(app));
    }
}
