package unnamed;

import com.evdatia.driver.views.EvdaTiaDialog;

/**
 * Callback for the button presses of a dialog that logs a trip event of the
 * given level for the given driver on the negative button.
 */
class FareUpdateListener implements DialogCallback {
	final DriverDialogController controller;
	final DriverInfo2 session;
	final int level;
	
	/**
	 * Unlike FareDialogListener, the driver and level are fixed at construction. A press logs for
	 * the driver captured then, not the current session.
	 */
	FareUpdateListener(DriverDialogController controller, DriverInfo2 session, int level) {
		this.controller = controller;
		this.session = session;
		this.level = level;
	}
	
	@Override
	public void onPositiveClick(EvdaTiaDialog dialog) {
		DialogPresenter.dismissDialog(dialog);
	}

	@Override
	public void onNegativeClick(EvdaTiaDialog dialog) {
		controller.logTripEvent(dialog, session, level);
		DialogPresenter.dismissDialog(dialog);
	}

	@Override
	public void onBackPressed(EvdaTiaDialog dialog) {
		DialogPresenter.dismissDialog(dialog);
	}

}
