/*
 * onOnOffDutyUiReset posts this task to switch the activity to its available state.
 */
package unnamed;

class ResetOnOffDuty implements Runnable {

    final DispatchController2 controller;

    ResetOnOffDuty(DispatchController2 controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.activity.onAvailableState();
    }
}
