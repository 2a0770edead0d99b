/*
 * Holds the AvailabilityService passed to its constructor and returns that same instance from
 * getService, so a client holding this binder can call the service directly.
 */
package unnamed;

import android.os.Binder;

import com.evdatia.driver.services.AvailabilityService;

/**
 * Gives bound clients access to the AvailabilityService.
 */
public class AvailabilityBinder extends Binder {

    final AvailabilityService service;

    public AvailabilityBinder(AvailabilityService availabilityService) {
        this.service = availabilityService;
    }

    public AvailabilityService getService() {
        return service;
    }
}
