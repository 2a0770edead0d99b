package unnamed;

import com.evdatia.driver.views.EvdaTiaDialog;

/**
 * Dialog button click handler without an owner that
 * dismisses the dialog on all but the neutral button.
 */
final class DismissSkipNeutralStaticListener implements DialogCallback {

    /**
     * Construct a call back that manages the dialogs dismissal.
     */
    DismissSkipNeutralStaticListener() {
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
