package unnamed;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.internal.widget.ActionBarOverlayLayout;
import android.view.View;

/**
 * Resets the animation state of the given ActionBarOverlayLayout when an
 * animation ends or is canceled.
 */
public class ActionBarAnimationListener extends
		ViewPropertyAnimatorListenerAdapter {

	final ActionBarOverlayLayout overlay;

	public ActionBarAnimationListener(ActionBarOverlayLayout overlay) {
		super();
		this.overlay = overlay;
	}

	/**
	 * End and cancel run the same reset, so the overlay state is restored however the animation
	 * stops.
	 */
	@Override
	public void onAnimationEnd(View view) {
		ActionBarOverlayLayout.b(overlay, null);
		ActionBarOverlayLayout.a(overlay, false);
	}

	@Override
	public void onAnimationCancel(View view) {
		ActionBarOverlayLayout.b(overlay, null);
		ActionBarOverlayLayout.a(overlay, false);
	}
}
