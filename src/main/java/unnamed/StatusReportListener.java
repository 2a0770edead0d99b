package unnamed;

import android.preference.PreferenceManager;

import com.evdatia.driver.views.EvdaTiaDialog;

/**
 * Callback for the button presses of the driver report dialog.
 */
class StatusReportListener implements DialogCallback {
	
	final DriverDialogController controller;
	
	StatusReportListener(DriverDialogController controller) {
		this.controller = controller;
	}
	
	@Override
	public void onPositiveClick(EvdaTiaDialog dialog) {
		DialogPresenter.dismissDialog(dialog);
	}

	/**
	 * Sends a report with the details of the stored driver, or with
	 * placeholder values if no driver is stored.
	 * 
	 * @param dialog
	 *            Instance of the dialog whose button was pressed.
	 */
	@Override
	public void onNegativeClick(EvdaTiaDialog dialog) {
		// The driver is reloaded from the default preferences on each press. The dialog stays open
		// after the report is sent; only positive and back dismiss it.
		DriverInfo2 driver = DriverInfo2.fromPreferences(PreferenceManager
				.getDefaultSharedPreferences(controller.activity));
		if(driver != null){
			String name = driver.getFirstName();
			String phone = driver.getPhone();
			int id = driver.getDriverId();
			FeedbackMailer.sendReport(controller.activity, 8, 3, name, id, phone);
		}else{
			// With no stored driver, the report carries ID 0.
			FeedbackMailer.sendReport(controller.activity, 8, 3, "unkown", 0, "unkown");
		}
	}

	@Override
	public void onBackPressed(EvdaTiaDialog dialog) {
		DialogPresenter.dismissDialog(dialog);
	}
}
