/*
 * Debounced handler made with the toolbar's view binder; repeat taps are ignored until
 * DebouncingOnClickListener re-enables itself on the main thread, so one burst submits once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evdatia.driver.views.DriverToolBar;
import com.evdatia.driver.views.DriverToolBar$$ViewBinder;

/** Forwards a click on the submit button to the toolbar. */
public class SubmitClickListener extends DebouncingOnClickListener {
    final DriverToolBar$$ViewBinder binder;
    final DriverToolBar target;

    public SubmitClickListener(DriverToolBar$$ViewBinder binder, DriverToolBar target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onEditingDestinationSubmit();
    }
}
