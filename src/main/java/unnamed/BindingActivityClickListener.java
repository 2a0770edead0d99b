/*
 * Click handler created by the main activity's view binder. It extends Butter Knife's
 * DebouncingOnClickListener, so clicks reach doClick only after its debounce check, and each one
 * calls onOnDutyButtonGuardClicked on the activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evdatia.driver.activities.MainActivity;
import com.evdatia.driver.activities.MainActivity$$ViewBinder;

public class BindingActivityClickListener extends DebouncingOnClickListener
{
    final MainActivity$$ViewBinder binder;
    final MainActivity activity;
    
    public BindingActivityClickListener(final MainActivity$$ViewBinder binder, final MainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
    
    @Override
    public void doClick(final View view) {
        this.activity.onOnDutyButtonGuardClicked();
    }
}
