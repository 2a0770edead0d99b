package unnamed;

import com.evdatia.driver.views.EvdaTiaDialog;

/**
 * Dialog button click handler that dismisses the
 * dialog on all but the negative button.
 */
class DismissSkipNeutralProfileListener implements DialogCallback {

    final DriverDialogController owner;

    /**
     * Construct a call back that manages the dialogs dismissal.
     * @param owner The owning controller.
     */
    DismissSkipNeutralProfileListener(DriverDialogController owner) {
        this.owner = owner;
    }

    @Override
    public void onPositiveClick(EvdaTiaDialog source) {
        DialogPresenter.dismissDialog(source);
    }

    /**
     * The negative button leaves the dialog open. Positive and back dismiss it.
     */
    @Override
    public void onNegativeClick(EvdaTiaDialog source) {
    }

    @Override
    public void onBackPressed(EvdaTiaDialog source) {
        DialogPresenter.dismissDialog(source);
    }
}
