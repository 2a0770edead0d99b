/*
 * Makes the payment toggles act as a radio group when toggle two becomes checked. Toggle two turns
 * unclickable so a tap cannot uncheck it, the other two are unchecked and made clickable, and
 * paymentType becomes 2.
 */
package unnamed;

import android.widget.CompoundButton;

class ToggleTwoCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final EvdaTiaFareDialog dialog;

    ToggleTwoCheckedListener(EvdaTiaFareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecking the others calls their listeners with false, which those listeners ignore.
        if(isChecked) {
            this.dialog.toggleOne.setClickable(true);
            this.dialog.toggleTwo.setClickable(false);
            this.dialog.toggleZero.setClickable(true);
            this.dialog.toggleOne.setChecked(false);
            this.dialog.toggleZero.setChecked(false);
            this.dialog.paymentType = 2;
        }

    }
}
