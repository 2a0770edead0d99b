/*
 * Shows the out-of-service dialog at most once, until outOfAreaShown is cleared again by onCreate,
 * onOnDuty, checkDispatchStatus or a ReadOnlyFlag event.
 */
package unnamed;

class ShowOutOfAreaDialog implements Runnable {

    final DispatchController2 controller;
    final ErrorResponse serviceArea;

    ShowOutOfAreaDialog(DispatchController2 controller, ErrorResponse details) {
        this.controller = controller;
        this.serviceArea = details;
    }

    @Override
    public void run() {
        if (!controller.outOfAreaShown) {
            // The flag is set even when the details are null, so a null ErrorResponse still uses
            // up the one showing.
            controller.outOfAreaShown = true;
            if (serviceArea != null) {
                DialogCallback callback = new OutOfAreaDialogListener(this);
                controller.dispatchUi.showDialogOnUiThread(callback, serviceArea.getTitle(), serviceArea.getMessage());
            }
        }
    }

}
