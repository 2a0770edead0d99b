/*
 * Makes the payment toggles act as a radio group when toggle zero becomes checked. Toggle zero
 * turns unclickable so a tap cannot uncheck it, the other two are unchecked and made clickable,
 * and paymentType becomes 0.
 */
package unnamed;

import android.widget.CompoundButton;

class ToggleZeroCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final EvdaTiaFareDialog dialog;

    ToggleZeroCheckedListener(EvdaTiaFareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecking the others calls their listeners with false, which those listeners ignore.
        if(isChecked) {
            this.dialog.toggleOne.setClickable(true);
            this.dialog.toggleTwo.setClickable(true);
            this.dialog.toggleZero.setClickable(false);
            this.dialog.toggleOne.setChecked(false);
            this.dialog.toggleTwo.setChecked(false);
            this.dialog.paymentType = 0;
        }

    }
}
