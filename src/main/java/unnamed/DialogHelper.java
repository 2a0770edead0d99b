/*
 * Hides one view, found by a fixed id, in the window of either a dialog or an activity, using one
 * shared private helper for both.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

public class DialogHelper {
    
    public static boolean suppressed = false;
    
    public DialogHelper(Context context) {
    }
    
    public void dismiss() {
    }
    
    public static void hideDialogBar(Dialog dialog) {         
        DialogHelper.hideWindowBar(dialog.getWindow());
    }
    
    public static void hideActivityBar(Activity activity) {
        DialogHelper.hideWindowBar(activity.getWindow());
    }
    
    private static void hideWindowBar(Window window) {
        // Windows without that view return null, and in that case nothing is hidden.
        View view = window.findViewById(2131689478);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
    
}
