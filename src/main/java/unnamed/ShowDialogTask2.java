/*
 * Runnable posted by RequestMessageManager.startDialogs that shows the first queued message dialog
 * on the UI thread.
 */
package unnamed;

class ShowDialogTask2 implements Runnable {
    final RequestMessageManager manager;

    ShowDialogTask2(RequestMessageManager requestMessageManager) {
        this.manager = requestMessageManager;
    }

    @Override
    public void run() {
        manager.showNextDialog();
    }
}
