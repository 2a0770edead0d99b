package unnamed;

import android.view.View;
import android.view.animation.Animation;

/** Hides the view (GONE) when its animation ends. */
public class ViewVisibilityListener implements Animation.AnimationListener {
    final View view;

    public ViewVisibilityListener(View view) {
        this.view = view;
    }

    @Override public void onAnimationStart(Animation animation) { }
    @Override public void onAnimationEnd(Animation animation) { view.setVisibility(View.GONE); }
    @Override public void onAnimationRepeat(Animation animation) { }
}
