/*
 * Told of a click on a toggle, with the clicked view.
 */
package unnamed;

import android.view.View;

public interface ToggleListener {
    void onToggleClicked(View view);
}
