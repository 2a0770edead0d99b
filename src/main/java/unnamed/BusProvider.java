/*
 * Holds one Otto Bus shared by every caller of getBus.
 */
package unnamed;

import com.squareup.otto.Bus;

public final class BusProvider {
	private static final Bus bus = new Bus();
	
	public static Bus getBus() {
	    return bus;
	}
}
