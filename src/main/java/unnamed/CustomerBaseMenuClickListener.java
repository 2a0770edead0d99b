package unnamed;

import android.content.Intent;
import android.view.View;

import com.evdatia.driver.activities.CustomerBaseActivity;
import com.evdatia.driver.activities.MainActivity;

public class CustomerBaseMenuClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    public CustomerBaseMenuClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        // Tracking runs only when the analytics tracker exists; the customer base screen starts and the
        // drawer closes regardless.
        if (activity.analytics != null) {
            activity.analytics.trackCustomerBaseOpened();
        }
        final Intent intent = new Intent(this.activity, CustomerBaseActivity.class);
        this.activity.startActivity(intent);
        this.activity.mDrawerLayout.closeDrawer(3);
    }
}
