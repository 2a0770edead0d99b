package unnamed;

import com.evdatia.driver.R;
import com.evdatia.driver.views.EvdaTiaDialog;

/**
 * Task that shows a dialog with the given title and message and the given
 * callback for the button presses, unless such a dialog is already showing.
 */
class ShowDialogTask implements Runnable {
	
	final DriverDialogController host;
	final DialogCallback listener;
	final String title;
	final String message;
	
	ShowDialogTask(DriverDialogController host, DialogCallback listener, String title,
			String message) {
		this.host = host;
		this.listener = listener;
		this.title = title;
		this.message = message;
	}

	@Override
	public void run() {
		// Only one error dialog is shown at a time. While one is showing, this task's title and
		// message are dropped, not queued. A dismissed dialog is replaced.
		if (host.errorDialog == null || !host.errorDialog.isShowing()) {
			host.errorDialog = new EvdaTiaDialog(host.activity, listener);
			host.errorDialog.setTitleText(title);
			host.errorDialog.setMessageText(message);
			host.errorDialog.setPositiveButtonText(host.activity.getString(R.string.ok));
			host.errorDialog.setNegativeButtonText(host.activity.getString(R.string.cancel));
			host.errorDialog.setTitleEnabled(true);
			host.showDialog(host.errorDialog);
		}
	}

}
