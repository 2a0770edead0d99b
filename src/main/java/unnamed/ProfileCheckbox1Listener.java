/*
 * Debounced click handler holding the profile activity's view binder and the activity. Through
 * DebouncingOnClickListener, each accepted click calls ProfileActivity.selectCheckbox1, with no
 * arguments and no other work.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evdatia.driver.activities.ProfileActivity;
import com.evdatia.driver.activities.ProfileActivity$$ViewBinder;

public class ProfileCheckbox1Listener extends DebouncingOnClickListener
{
    final ProfileActivity$$ViewBinder binder;
    final ProfileActivity activity;
    
    public ProfileCheckbox1Listener(final ProfileActivity$$ViewBinder binder, final ProfileActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
    
    @Override
    public void doClick(final View view) {
        this.activity.selectCheckbox1();
    }
}
