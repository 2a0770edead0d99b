/*
 * Reacts to the end or the cancellation of a view property animation the same way, by calling the
 * layout's static a overloads first with null and then with false.
 */
package unnamed;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.internal.widget.ActionBarOverlayLayout;
import android.view.View;

public class ActionBarAnimListener extends ViewPropertyAnimatorListenerAdapter {


	final ActionBarOverlayLayout layout;

	public ActionBarAnimListener(ActionBarOverlayLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationEnd(View view) {
		ActionBarOverlayLayout.a(this.layout, null);
		ActionBarOverlayLayout.a(this.layout, false);
	}

	@Override
	public void onAnimationCancel(View view) {
		ActionBarOverlayLayout.a(this.layout, null);
		ActionBarOverlayLayout.a(this.layout, false);
	}
}
