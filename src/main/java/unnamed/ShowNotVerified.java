/*
 * setUIApplicationNotVerified posts this task. It shows the payment dialog for the current
 * DriverInfo2 only while the session reports ready.
 */
package unnamed;

class ShowNotVerified implements Runnable {

    final DispatchController2 controller;

    ShowNotVerified(DispatchController2 controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.isDispatchActive()) {
            DriverInfo2 dispatch = controller.dispatchManager.getCurrentDispatch();
            controller.activity.showPaymentDialog(dispatch);
        }
    }

}
