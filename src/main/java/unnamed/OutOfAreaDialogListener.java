/*
 * Dialog callback created by ShowOutOfAreaDialog. Each of its three actions dismisses the dialog.
 * Only the positive click also has the activity add the out-of-service area.
 */
package unnamed;

import com.evdatia.driver.views.EvdaTiaDialog;

class OutOfAreaDialogListener implements DialogCallback {

    final ShowOutOfAreaDialog parent;

    OutOfAreaDialogListener(ShowOutOfAreaDialog outOfAreaDialog) {
        this.parent = outOfAreaDialog;
    }

    @Override
    public void onPositiveClick(EvdaTiaDialog dialog) {
        DialogPresenter.dismissDialog(dialog);
        // Uses the ErrorResponse from the parent and the controller's lastLocation as it is at
        // click time, which may be null.
        parent.controller.activity.addOutOfServiceArea(parent.serviceArea, parent.controller.lastLocation);
    }

    @Override
    public void onBackPressed(EvdaTiaDialog dialog) {
        DialogPresenter.dismissDialog(dialog);
    }

    @Override
    public void onNegativeClick(EvdaTiaDialog dialog) {
        DialogPresenter.dismissDialog(dialog);
    }

}
