package unnamed;

import com.urbanairship.UAirship;
import com.evdatia.driver.ZabKabDriverApplication;

/** Takeoff callback when push was activated: push and user notifications on. */
public class PushReadyCallback implements UAirship.OnReadyCallback {
    final ZabKabDriverApplication application;

    public PushReadyCallback(ZabKabDriverApplication application) {
        this.application = application;
    }

    @Override
    public void onAirshipReady(UAirship airship) {
        application.configurePush(airship, true, true);
    }
}
