/*
 * Holds one static map from ids to handlers; registration is synchronized and keeps the first
 * handler per id, ignoring later ones.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class CallbackRegistry {
	private static Map<Integer, CallbackHandler> callbacks = new HashMap<Integer, CallbackHandler>();

	public static synchronized void registerCallback(int id, CallbackHandler callback) {
		ArgumentChecks.requireNotNull(callback, "callback");
		if (!callbacks.containsKey(id)) {
			callbacks.put(id, callback);
		}
	}
}
