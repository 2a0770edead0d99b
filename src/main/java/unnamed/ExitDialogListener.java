package unnamed;

import com.evdatia.driver.views.EvdaTiaDialog;

/**
 * Callback for the button presses of the version check dialog. The activity
 * is finished when the update is mandatory or the store page is opened.
 */
class ExitDialogListener implements DialogCallback {
	
	final ShowExitDialogTask task;
	
	ExitDialogListener(ShowExitDialogTask task) {
		this.task = task;
	}
	
	@Override
	public void onPositiveClick(EvdaTiaDialog dialog) {
		// Confirm always finishes the activity, whether the update is mandatory or not.
		DialogPresenter.dismissDialog(dialog);
		task.host.openPlayStore();
		task.host.activity.finish();
	}

	@Override
	public void onNegativeClick(EvdaTiaDialog dialog) {
		DialogPresenter.dismissDialog(dialog);
		if (task.checker.isMandatory()) {
			task.host.activity.finish();
		}
	}

	@Override
	public void onBackPressed(EvdaTiaDialog dialog) {
		// For a mandatory update, back finishes the activity without dismissing the dialog.
		// Otherwise it only dismisses.
		if (!task.checker.isMandatory()) {
			DialogPresenter.dismissDialog(dialog);
		} else {
			task.host.activity.finish();
		}
	}

}
