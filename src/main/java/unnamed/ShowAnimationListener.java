/*
 * Only the start callback acts, so the view stays visible through the animation, and nothing hides
 * it at the end.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

/** Makes the view visible when its animation starts. */
public class ShowAnimationListener implements Animation.AnimationListener {
    final View view;

    public ShowAnimationListener(View view) {
        this.view = view;
    }

    @Override public void onAnimationStart(Animation animation) { view.setVisibility(View.VISIBLE); }
    @Override public void onAnimationEnd(Animation animation) { }
    @Override public void onAnimationRepeat(Animation animation) { }
}
