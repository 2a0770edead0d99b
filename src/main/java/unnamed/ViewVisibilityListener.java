/*
 * Adds nothing to HideAnimationListener: the view still becomes GONE at animation end.
 */
package unnamed;

import android.view.View;

public class ViewVisibilityListener extends HideAnimationListener {
    public ViewVisibilityListener(View view) { super(view); }
}
