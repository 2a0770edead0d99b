package unnamed;

import com.evdatia.driver.views.EvdaTiaDialog;

/**
 * Dialog button click handler that dismisses the
 * dialog on any button.
 */
class DismissAllProfileListener implements DialogCallback {

    final DriverDialogController owner;

    /**
     * Construct a call back that manages the dialogs dismissal.
     * @param owner The owning controller.
     */
    DismissAllProfileListener(DriverDialogController owner) {
        this.owner = owner;
    }

    /**
     * Every button, and back, dismisses the dialog that raised the event.
     */
    @Override
    public void onPositiveClick(EvdaTiaDialog source) {
        DialogPresenter.dismissDialog(source);
    }

    @Override
    public void onNegativeClick(EvdaTiaDialog source) {
        DialogPresenter.dismissDialog(source);
    }

    @Override
    public void onBackPressed(EvdaTiaDialog source) {
        DialogPresenter.dismissDialog(source);
    }
}
