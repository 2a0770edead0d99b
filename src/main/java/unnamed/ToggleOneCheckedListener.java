/*
 * Makes the payment toggles act as a radio group when toggle one becomes checked. Toggle one turns
 * unclickable so a tap cannot uncheck it, the other two are unchecked and made clickable, and
 * paymentType becomes 1.
 */
package unnamed;

import android.widget.CompoundButton;

class ToggleOneCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final EvdaTiaFareDialog dialog;

    ToggleOneCheckedListener(EvdaTiaFareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecking the others calls their listeners with false, which those listeners ignore.
        if(isChecked) {
            this.dialog.toggleOne.setClickable(false);
            this.dialog.toggleTwo.setClickable(true);
            this.dialog.toggleZero.setClickable(true);
            this.dialog.toggleZero.setChecked(false);
            this.dialog.toggleTwo.setChecked(false);
            this.dialog.paymentType = 1;
        }

    }
}
