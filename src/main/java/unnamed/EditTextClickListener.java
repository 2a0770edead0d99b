package unnamed;

import android.view.View;

import com.evdatia.driver.views.DriverToolBar;

/** A tap on the destination field shows the submit / dismiss buttons. */
public class EditTextClickListener implements View.OnClickListener {
    final DriverToolBar toolBar;

    public EditTextClickListener(DriverToolBar toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public void onClick(View view) {
        toolBar.beginDestinationEditingUi();
    }
}
