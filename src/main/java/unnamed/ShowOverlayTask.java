/*
 * Shows the activity's no-internet hint with View.VISIBLE; it must run on the UI thread because it
 * touches a view.
 */
package unnamed;

import android.view.View;

class ShowOverlayTask implements Runnable {
	final ConnectionStatusPresenter controller;

	ShowOverlayTask(ConnectionStatusPresenter presenter) {
		controller = presenter;
	}

	@Override
	public void run() {
		controller.activity.getNoInternetHint().setVisibility(View.VISIBLE);
	}
}
