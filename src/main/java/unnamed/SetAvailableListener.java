package unnamed;

import com.evdatia.driver.views.EvdaTiaDialog;

/**
 * Listens to button clicks.
 */
class SetAvailableListener implements DialogCallback {

    final DriverDialogController owner;

    /**
     * Construct a button click listener.
     * @param owner The owning dialog controller.
     */
    SetAvailableListener(DriverDialogController owner) {
        this.owner = owner;
    }

    /**
     * Opens the profile with the quick button, then dismisses owner.autoOfflineDialog rather than
     * source. Negative does nothing.
     */
    @Override
    public void onPositiveClick(EvdaTiaDialog source) {
        owner.openProfile(true);
        DialogPresenter.dismissDialog(owner.autoOfflineDialog);
    }

    @Override
    public void onNegativeClick(EvdaTiaDialog source) {
    }

    @Override
    public void onBackPressed(EvdaTiaDialog source) {
        DialogPresenter.dismissDialog(owner.autoOfflineDialog);
    }
}
