/*
 * onOffDuty posts this task to call the activity's onOnDutyConfirmed on the UI thread.
 */
package unnamed;

class ShowOffDuty implements Runnable {

    final DispatchController2 controller;

    ShowOffDuty(DispatchController2 controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.activity.onOnDutyConfirmed();
    }
}
