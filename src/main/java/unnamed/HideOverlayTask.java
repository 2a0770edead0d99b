/*
 * Hides the activity's no-internet hint with View.GONE; it must run on the UI thread because it
 * touches a view.
 */
package unnamed;

import android.view.View;

class HideOverlayTask implements Runnable {
	final ConnectionStatusPresenter controller;

	HideOverlayTask(ConnectionStatusPresenter presenter) {
		controller = presenter;
	}

	@Override
	public void run() {
		controller.activity.getNoInternetHint().setVisibility(View.GONE);
	}
}
