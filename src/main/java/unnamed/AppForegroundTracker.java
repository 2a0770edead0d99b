/*
 * Decides whether the app is in the foreground from activity lifecycle calls and reports each
 * change once to an AnalyticsTracker, with an optional toast. Start and stop calls move one
 * counter, and setVisible moves another: true adds one, false takes one away. Every lifecycle call
 * re-runs updateState, which picks background when both counters are at or below zero and
 * foreground otherwise. The inForeground flag lets becomeForeground and becomeBackground fire only
 * in alternation, so repeated calls in the same state notify nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class AppForegroundTracker {

    private final AnalyticsTracker enterForeground;

    private int enterBackground = 0;
    private int dispatchForeground = 0;
    private int dispatchBackground = 0;

    /**
     * Starts true, so the first updateState that finds a counter above zero reports foreground,
     * while a first call that finds both counters at zero reports nothing.
     */
    private boolean inForeground = true;

    private final Context context;
    private boolean showToasts = false;

    public AppForegroundTracker(Context context,
                                AnalyticsTracker enterForeground) {
        this.context = context;
        this.enterForeground = enterForeground;
    }

    public void onActivityStarted(Activity activity) {

        dispatchForeground += 1;
        updateState();
    }

    public void onActivityStopped(Activity activity) {

        dispatchForeground -= 1;
        updateState();
    }

    public void onActivityResumed(Activity activity) {

        dispatchBackground += 1;
        updateState();
    }

    public void onActivityPaused(Activity activity) {

        dispatchBackground -= 1;
        updateState();
    }

    public void setVisible(Activity activity,
                           boolean visible) {

        if (visible) {

            enterBackground += 1;
            updateState();

        } else {

            enterBackground -= 1;
            updateState();
        }
    }

    /**
     * Example: one started activity gives dispatchForeground 1, so foreground is chosen; when it
     * stops the counter is 0 and, with enterBackground also 0, background is chosen.
     */
    private void updateState() {

        if (dispatchForeground <= 0
                && enterBackground <= 0) {

            becomeBackground();

        } else {

            becomeForeground();
        }
    }

    private void becomeBackground() {

        if (!inForeground) {

            inForeground = true;

            notifyBackground();

        } else {

            // already in background dont notify again.
        }
    }

    private void becomeForeground() {

        if (inForeground) {

            inForeground = false;

            notifyForeground();

        } else {

            // already in foreground don't notify again.
        }
    }

    private void notifyForeground() {

        if (enterForeground != null) {

            enterForeground.trackAppOpen();
        }

        if (showToasts) {

            String message = "App is in foreground";
            int length = Toast.LENGTH_SHORT;

            Toast.makeText(context, message, length).show();
        }
    }

    private void notifyBackground() {

        if (enterForeground != null) {

            enterForeground.trackAppBackground();
        }

        if (showToasts) {

            String message = "App is in background";
            int length = Toast.LENGTH_SHORT;

            Toast.makeText(context, message, length).show();
        }
    }

}
