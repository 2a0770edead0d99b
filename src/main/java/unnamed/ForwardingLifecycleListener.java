/*
 * Passes the activity to fabric's a method whenever an activity is created, started or resumed;
 * the other lifecycle events are not overridden here.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

class ForwardingLifecycleListener extends ActivityLifecycleListener {
	final dul fabric;
	
	ForwardingLifecycleListener(dul fabric) {
		this.fabric = fabric;
	}
	
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		this.fabric.a(activity);
	}
	
	@Override
	public void onActivityStarted(Activity activity) {
		this.fabric.a(activity);
	}
	
	@Override
	public void onActivityResumed(Activity activity) {
		this.fabric.a(activity);
	}
}
