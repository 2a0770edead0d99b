package unnamed;

import com.evdatia.driver.views.EvdaTiaDialog;

/**
 * Dialog button click handler without an owner that
 * dismisses the dialog on all but the negative button.
 */
final class DismissSkipNeutralStaticListener implements DialogCallback {

    /**
     * Construct a call back that manages the dialogs dismissal.
     */
    DismissSkipNeutralStaticListener() {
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
