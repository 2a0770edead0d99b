/*
 * On each click, reads the current dispatch from the settings manager and starts an ACTION_VIEW
 * intent with a geo: URI built from the chosen coordinates.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evdatia.driver.ZabKabDriverApplication;
import com.evdatia.driver.views.DriverToolBar;

/** Opens a navigation app: to the destination once navigation is enabled, else to the pickup. */
public class NavigationClickListener implements View.OnClickListener {
    final DriverToolBar toolBar;

    public NavigationClickListener(DriverToolBar toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public void onClick(View view) {
        RideRequest ride = ((ZabKabDriverApplication) view.getContext().getApplicationContext()).getSettingsManager().getDispatch();
        // Without a dispatch, the click does nothing.
        if (ride == null) return;
        boolean dst = DriverToolBar.isNavigationEnabled(toolBar);
        String to = dst ? ride.getDestinationLatitude() + "," + ride.getDestinationLongitude() : ride.getLatitude() + "," + ride.getLongitude();
        // The coordinates serve both as the point and as the query, for example
        // geo:52.5,13.4?q=52.5,13.4.
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + to + "?q=" + to)));
    }
}
