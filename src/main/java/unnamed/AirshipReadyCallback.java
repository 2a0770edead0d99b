/*
 * Once the push library reports its UAirship instance ready, hands it to the application's
 * configurePush with the fixed flags true and false, so push setup waits until that instance
 * exists.
 */
package unnamed;

import com.urbanairship.UAirship;
import com.evdatia.driver.ZabKabDriverApplication;

public class AirshipReadyCallback
    implements com.urbanairship.UAirship.OnReadyCallback
{

    public AirshipReadyCallback(ZabKabDriverApplication application)
    {
        this.application = application;
    }

    @Override
    public void onAirshipReady(UAirship airship)
    {
        application.configurePush(airship, true, false);
    }

    final ZabKabDriverApplication application;
}
