package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.evdatia.driver.views.DriverToolBar;

/** Typing invalidates a chosen suggestion (submit is disabled until a new one is chosen). */
public class DestinationTextWatcher implements TextWatcher {
    final DriverToolBar toolBar;

    public DestinationTextWatcher(DriverToolBar toolBar) {
        this.toolBar = toolBar;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    @Override public void afterTextChanged(Editable s) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        DriverToolBar.setPendingDestination(toolBar, null);
    }
}
