/*
 * A callback that ShimmerHelper.start() calls once, on its first start, passing its view.
 */
package unnamed;

import android.view.View;

public interface ShimmerListener {
	void onAnimationStarted(View view);
}
