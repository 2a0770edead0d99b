/*
 * Dismisses the dialog held in the outer controller's dialog field, not the source passed in, on
 * either button or on back.
 */
package unnamed;

import com.evdatia.driver.views.EvdaTiaDialog;

class ShowMessageDismissListener implements DialogCallback {

    final ShowMessageRunnable owner;

    ShowMessageDismissListener(ShowMessageRunnable showMessageRunnable) {
        this.owner = showMessageRunnable;
    }

    @Override
    public void onPositiveClick(EvdaTiaDialog source) {
        // If that field was replaced after this dialog was shown, the newer dialog is the one that
        // gets dismissed.
        DialogPresenter.dismissDialog(owner.outer.dialog);
    }

    @Override
    public void onNegativeClick(EvdaTiaDialog source) {
        DialogPresenter.dismissDialog(owner.outer.dialog);
    }

    @Override
    public void onBackPressed(EvdaTiaDialog source) {
        DialogPresenter.dismissDialog(owner.outer.dialog);
    }
}
