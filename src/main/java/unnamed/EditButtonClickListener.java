/*
 * Plain, undebounced listener; every click calls onEditDestinationButtonClick, the same method
 * EditDestinationClickListener reaches.
 */
package unnamed;

import android.view.View;

import com.evdatia.driver.views.DriverToolBar;

/** Edit button: opens the destination editor. */
public class EditButtonClickListener implements View.OnClickListener {
    final DriverToolBar toolBar;

    public EditButtonClickListener(DriverToolBar toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public void onClick(View view) {
        toolBar.onEditDestinationButtonClick();
    }
}
