/*
 * Shows the version check dialog through the controller and caches it in host.pendingDialog. Its
 * texts depend on whether the update is mandatory. ExitDialogListener gets this task so it can
 * reach the host and the checker.
 */
package unnamed;

import com.evdatia.driver.R;
import com.evdatia.driver.views.EvdaTiaDialog;

/**
 * Task that shows the version check dialog, building it on first use with the
 * texts for a mandatory or an optional update.
 */
class ShowExitDialogTask implements Runnable {
	
	final DriverDialogController host;
	final VersionInfo checker;
	
	ShowExitDialogTask(DriverDialogController host, VersionInfo checker) {
		this.host = host;
		this.checker = checker;
	}
	
	@Override
	public void run() {
		// The dialog is built only while pendingDialog is null. A later run reuses it and its
		// texts, even if isMandatory has changed.
		if (host.pendingDialog == null) {
			host.pendingDialog = new EvdaTiaDialog(host.activity, new ExitDialogListener(this));
			// Mandatory updates offer exit as the negative button and optional ones offer not now.
			// Both use the same positive text.
			if (checker.isMandatory()) {
				host.pendingDialog.setMessageText(host.activity.getString(R.string.version_check_required_text));
				host.pendingDialog.setPositiveButtonText(host.activity.getString(R.string.version_check_ok));
				host.pendingDialog.setNegativeButtonText(host.activity.getString(R.string.version_check_exit));
			} else {
				host.pendingDialog.setMessageText(host.activity.getString(R.string.version_check_optional_text));
				host.pendingDialog.setPositiveButtonText(host.activity.getString(R.string.version_check_ok));
				host.pendingDialog.setNegativeButtonText(host.activity.getString(R.string.version_check_not_now));
			}
		}
		// Runs on every call, whether the dialog is new or cached.
		host.showDialog(host.pendingDialog);
	}

}
