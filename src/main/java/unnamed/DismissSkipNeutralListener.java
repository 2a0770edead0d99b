package unnamed;

import com.evdatia.driver.views.EvdaTiaDialog;

/**
 * Dialog button click handler that dismisses the
 * dialog on all but the negative button.
 */
class DismissSkipNeutralListener implements DialogCallback {

    final DialogPresenter owner;

    /**
     * Construct a call back that manages the dialogs dismissal.
     * @param owner The owning controller.
     */
    DismissSkipNeutralListener(DialogPresenter owner) {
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
