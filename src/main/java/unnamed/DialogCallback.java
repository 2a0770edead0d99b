/*
 * Receives a dialog's positive, negative and back outcomes, each with that dialog.
 */
package unnamed;

import com.evdatia.driver.views.EvdaTiaDialog;

public interface DialogCallback {
    void onPositiveClick(EvdaTiaDialog dialog);

    void onNegativeClick(EvdaTiaDialog dialog);

    void onBackPressed(EvdaTiaDialog dialog);
}
