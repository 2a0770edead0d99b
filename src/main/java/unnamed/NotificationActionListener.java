/*
 * On any spinner selection, whatever the index, it clears the ride controller's dispatch state,
 * hides the confirmation notification bar, and shows a loading dialog through the navigator.
 */
package unnamed;

import com.evdatia.driver.activities.MainActivity;

public class NotificationActionListener implements SpinnerSelectionCallback
{
    final MainActivity activity;
    
    public NotificationActionListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemSelected(final int n) {
        activity.getRideController().clearDispatchState();
        this.activity.mConfirmationNotificationBar.hide();
        activity.getNavigator().showLoadingDialog(this.activity.getString(2131230904), true, true);
    }
}
