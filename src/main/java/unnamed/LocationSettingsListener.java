package unnamed;

import android.content.Intent;
import android.provider.Settings;

import com.evdatia.driver.views.EvdaTiaDialog;

/**
 * Callback for the button presses of the dialog that offers to open the
 * location source settings.
 */
class LocationSettingsListener implements DialogCallback {
	final DriverDialogController controller;
	
	LocationSettingsListener(DriverDialogController controller) {
		this.controller = controller;
	}
	
	@Override
	public void onPositiveClick(EvdaTiaDialog dialog) {
		// The settings screen is launched before the dialog is dismissed.
		controller.activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
		DialogPresenter.dismissDialog(dialog);
	}

	/**
	 * The negative button does nothing and leaves the dialog open.
	 */
	@Override
	public void onNegativeClick(EvdaTiaDialog dialog) {
	}

	@Override
	public void onBackPressed(EvdaTiaDialog dialog) {
		DialogPresenter.dismissDialog(dialog);
	}
	
}
