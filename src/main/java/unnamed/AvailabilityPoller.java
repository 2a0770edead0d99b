/*
 * A self-rescheduling polling task for AvailabilityService. Each run posts the service's poll
 * runnable again on the service's handler.
 */
package unnamed;

import com.evdatia.driver.services.AvailabilityService;

public class AvailabilityPoller implements Runnable {

    final AvailabilityService service;

    public AvailabilityPoller(AvailabilityService availabilityService) {
        this.service = availabilityService;
    }

    @Override
    public void run() {
        DispatchController dispatchController = AvailabilityService.getDispatchController(service);

        // With no active dispatch, location updates are requested only for a busy driver and the
        // next poll comes after 5000 ms. With an active dispatch, dispatches are requested and the
        // wait is 10000 ms.
        if (!dispatchController.hasActiveDispatch()) {
            DriverSession manager = AvailabilityService.getDispatchManager(service);
            if (manager.getCurrentDispatch().getBusy()) {
                service.requestLocationUpdates();
            }
            AvailabilityService.getHandler(service).postDelayed(AvailabilityService.getPollRunnable(service), 5000);
        } else {
            service.requestDispatches();
            AvailabilityService.getHandler(service).postDelayed(AvailabilityService.getPollRunnable(service), 10000);
        }
    }

}
