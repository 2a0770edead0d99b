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
     * Positive moves the task to the background and negative requests logout. All three outcomes
     * dismiss the dialog.
     */
    @Override
    public void onPositiveClick(EvdaTiaDialog source) {
        owner.activity.moveTaskToBack(true);
        DialogPresenter.dismissDialog(source);
    }

    @Override
    public void onNegativeClick(EvdaTiaDialog source) {
        owner.driverState.requestLogout();
        DialogPresenter.dismissDialog(source);
    }

    @Override
    public void onBackPressed(EvdaTiaDialog source) {
        DialogPresenter.dismissDialog(source);
    }
}
