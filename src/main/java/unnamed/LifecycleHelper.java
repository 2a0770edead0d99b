/*
 * Thin front for CallbackRegistrar that creates it only on API 14 and above and passes
 * registration and removal on to it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;

/**
 * Registers activity lifecycle listeners on the application. Below API 14 no listener
 * can be registered.
 */
public class LifecycleHelper {
	private final Application application;
	private CallbackRegistrar registrar;
	
	public LifecycleHelper(Context context) {
		this.application = (Application)context.getApplicationContext();
		// Below API 14 registrar stays null, so registerListener returns false and
		// unregisterListeners does nothing.
		if(Build.VERSION.SDK_INT >= 14) {
			registrar = new CallbackRegistrar(application);
		}
	}
	
	public boolean registerListener(ActivityLifecycleListener listener) {
		return registrar != null && registrar.registerListener(listener);
	}
	
	public void unregisterListeners() {
		if(registrar != null) {
			registrar.unregisterAll();
		}
	}
}
