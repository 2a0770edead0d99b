/*
 * Adapts the platform's Application.ActivityLifecycleCallbacks to an ActivityLifecycleListener by
 * passing each of the seven callbacks straight through with the same arguments. CallbackRegistrar
 * makes one bridge per registered listener and keeps it so it can be unregistered later. The
 * bridge adds no filtering or state.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

class LifecycleBridge implements Application.ActivityLifecycleCallbacks {
	final CallbackRegistrar registrar;
	/**
	 * Receives every event. Each callback dereferences it, so it must not be null.
	 */
	final ActivityLifecycleListener listener;
	
	LifecycleBridge(CallbackRegistrar registrar, ActivityLifecycleListener listener) {
		this.registrar = registrar;
		this.listener = listener;
	}
	
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		this.listener.onActivityCreated(activity, savedInstanceState);
	}
	
	@Override
	public void onActivityStarted(Activity activity) {
		this.listener.onActivityStarted(activity);
	}
	
	@Override
	public void onActivityResumed(Activity activity) {
		this.listener.onActivityResumed(activity);
	}
	
	@Override
	public void onActivityPaused(Activity activity) {
		this.listener.onActivityPaused(activity);
	}
	
	@Override
	public void onActivityStopped(Activity activity) {
		this.listener.onActivityStopped(activity);
	}
	
	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		this.listener.onActivitySaveInstanceState(activity, outState);
	}
	
	@Override
	public void onActivityDestroyed(Activity activity) {
		this.listener.onActivityDestroyed(activity);
	}
}
