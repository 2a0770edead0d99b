/*
 * Ties the three dialog outcomes to one toolbar: every outcome resets AnalyticsTracker2, and only
 * the positive one first reaches the settings manager through the toolbar's application context.
 */
package unnamed;

import com.evdatia.driver.ZabKabDriverApplication;
import com.evdatia.driver.views.DriverToolBar;
import com.evdatia.driver.views.EvdaTiaDialog;

/** Cancel-ride confirmation: positive cancels the ride by the driver; negative and back only close. */
public class CancelDispatchCallback implements DialogCallback {
    final DriverToolBar toolBar;

    public CancelDispatchCallback(DriverToolBar toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public void onPositiveClick(EvdaTiaDialog dialog) {
        ((ZabKabDriverApplication) toolBar.getContext().getApplicationContext()).getSettingsManager().cancelByDriver();
        // This runs after cancelByDriver returns, so if the cancellation throws, the reset is
        // skipped.
        AnalyticsTracker2.reset();
    }

    @Override
    public void onNegativeClick(EvdaTiaDialog dialog) {
        AnalyticsTracker2.reset();
    }

    @Override
    public void onBackPressed(EvdaTiaDialog dialog) {
        AnalyticsTracker2.reset();
    }
}
