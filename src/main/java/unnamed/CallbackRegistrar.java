/*
 * Registers activity lifecycle callbacks on an Application and remembers each one so unregisterAll
 * can remove them later. Each listener is wrapped in a LifecycleBridge before it is registered.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Application;

import java.util.HashSet;
import java.util.Set;

class CallbackRegistrar {
	private final Application application;
	
	/**
	 * Holds every bridge registered here, and unregisterAll walks it.
	 */
	private final Set<Application.ActivityLifecycleCallbacks> callbacks = new HashSet<>();
	
	CallbackRegistrar(Application application) {
		this.application = application;
	}
	
	@TargetApi(14)
	final void unregisterAll() {
		for (Application.ActivityLifecycleCallbacks callback : this.callbacks) {
			this.application.unregisterActivityLifecycleCallbacks(callback);
		}
	}
	
	@TargetApi(14)
	final boolean registerListener(ActivityLifecycleListener listener) {
		// With a null application nothing is registered and false is returned. Each call makes a
		// new bridge, so a listener registered twice receives every event twice.
		boolean result = false;
		if (this.application != null) {
			LifecycleBridge callback = new LifecycleBridge(this, listener);
			this.application.registerActivityLifecycleCallbacks(callback);
			this.callbacks.add(callback);
			result = true;
		}
		return result;
	}
}
