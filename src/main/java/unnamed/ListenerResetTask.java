/*
 * Resets the overlay controller of the presenter's activity when run.
 */
package unnamed;

class ListenerResetTask implements Runnable {
	final ConnectionStatusPresenter controller;

	ListenerResetTask(ConnectionStatusPresenter presenter) {
		controller = presenter;
	}

	@Override
	public void run() {
		controller.activity.getOverlayController().reset();
	}
}
