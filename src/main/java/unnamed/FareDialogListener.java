package unnamed;

import com.evdatia.driver.views.EvdaTiaDialog;

/**
 * Callback for the button presses of a dialog shown by the
 * {@code DriverDialogController}. The negative button logs a trip event for the
 * current driver before dismissing.
 */
class FareDialogListener implements DialogCallback {
	
	final DriverDialogController controller;
	
	FareDialogListener(DriverDialogController controller) {
		this.controller = controller;
	}
	
	@Override
	public void onPositiveClick(EvdaTiaDialog dialog) {
		controller.dismissAndResetState(dialog);
	}

	@Override
	public void onNegativeClick(EvdaTiaDialog dialog) {
		DriverInfo2 driver = controller.session.getCurrentDispatch();
		controller.logTripEvent(dialog, driver, 8);
		controller.dismissAndResetState(dialog);
	}

	@Override
	public void onBackPressed(EvdaTiaDialog dialog) {
		controller.dismissAndResetState(dialog);
	}

}
