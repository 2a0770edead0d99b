package unnamed;

import com.evdatia.driver.views.EvdaTiaDialog;

/**
 * Dialog button click handler for the off-duty dialog.
 */
class MoveToBackListener implements DialogCallback {

    final DriverDialogController owner;

    /**
     * Construct a call back that manages the dialogs dismissal.
     * @param owner The owning controller.
     */
    MoveToBackListener(DriverDialogController owner) {
        this.owner = owner;
    }

    /**
     * Positive moves the task to the background and neutral requests logout. All three buttons
     * dismiss the dialog.
     */
    @Override
    public void onPositive(EvdaTiaDialog source) {
        owner.activity.moveTaskToBack(true);
        DialogPresenter.dismissDialog(source);
    }

    @Override
    public void onNeutral(EvdaTiaDialog source) {
        owner.driverState.requestLogout();
        DialogPresenter.dismissDialog(source);
    }

    @Override
    public void onNegative(EvdaTiaDialog source) {
        DialogPresenter.dismissDialog(source);
    }
}
