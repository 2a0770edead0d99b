/*
 * On click, runs validateInput(). Only valid input is submitted and closes the dialog; invalid
 * input leaves it open, and this listener shows no message.
 */
package unnamed;

import android.view.View;

class FareSubmitListener implements View.OnClickListener {
    final EvdaTiaFareDialog dialog;

    FareSubmitListener(EvdaTiaFareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if(this.dialog.validateInput()) {
            this.dialog.submitFare();
            this.dialog.dismiss();
        }

    }
}
