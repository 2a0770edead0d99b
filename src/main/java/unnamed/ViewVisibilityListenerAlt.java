/*
 * Same as HideAnimationListener in a separate type: the view hides at animation end.
 */
package unnamed;

import android.view.View;

public class ViewVisibilityListenerAlt extends HideAnimationListener {
    public ViewVisibilityListenerAlt(View view) { super(view); }
}
