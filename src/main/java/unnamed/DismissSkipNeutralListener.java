package unnamed;

import com.evdatia.driver.views.EvdaTiaDialog;

/**
 * Dialog button click handler that dismisses the
 * dialog on all but the neutral button.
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
    public void onPositive(EvdaTiaDialog source) {
        DialogPresenter.dismissDialog(source);
    }

    /**
     * The neutral button leaves the dialog open. Positive and negative dismiss it.
     */
    @Override
    public void onNeutral(EvdaTiaDialog source) {
    }

    @Override
    public void onNegative(EvdaTiaDialog source) {
        DialogPresenter.dismissDialog(source);
    }
}
