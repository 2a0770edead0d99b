package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard's action on the fare field submits like the submit button. */
class FareEditorActionListener implements TextView.OnEditorActionListener {
    final EvdaTiaFareDialog dialog;

    FareEditorActionListener(EvdaTiaFareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (dialog.validateInput()) {
            dialog.submitFare();
            dialog.dismiss();
        }
        return true;
    }
}
