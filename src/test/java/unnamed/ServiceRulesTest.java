/*
 * Checks ErrorMessages.getErrorMessage against a Robolectric application context: codes 4009 and
 * 4019 must give different text, while codes 0 and 4999 must give the same text.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceRulesTest {

    @Test
    public void errorCodesHaveTheirOwnText() {
        Application app = RuntimeEnvironment.getApplication();
        assertNotEquals(ErrorMessages.getErrorMessage(app, 4009), ErrorMessages.getErrorMessage(app, 4019));
        // Only equality is checked here, not what the shared text says.
        assertEquals(ErrorMessages.getErrorMessage(app, 0), ErrorMessages.getErrorMessage(app, 4999));
    }
}
