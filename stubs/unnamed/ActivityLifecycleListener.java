// Stand-in for the crash reporting kit's ActivityLifecycleManager.Callbacks: every event a no-op unless overridden.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public abstract class ActivityLifecycleListener {
    public void onActivityCreated(Activity a, Bundle b) { }
    public void onActivityStarted(Activity a) { }
    public void onActivityResumed(Activity a) { }
    public void onActivityPaused(Activity a) { }
    public void onActivityStopped(Activity a) { }
    public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    public void onActivityDestroyed(Activity a) { }
}
