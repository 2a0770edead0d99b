package unnamed;

/**
 * Runs when the offer window from scheduleTimeout ends; does nothing while an accept is in flight.
 */
class NoDriverTask implements Runnable{
	final DispatchController controller;

	NoDriverTask(DispatchController dispatchController){
		controller = dispatchController;
	}

	@Override
	public void run(){
		// timed-out; only mark as expired if it wasn't accepted
		if (!controller.accepting) {
			controller.requestStatus(RideState.NO_DRIVER_FOUND);

			// track the expired ride
			if (controller.dispatch != null) {
				if (controller.listener != null) {
					if (controller.locationProvider != null) {
						// The distance is -1 if no location is known.
						controller.listener.trackMissedRide(controller.distanceToPickup(),
								controller.locationProvider.getBestLocation());
					}
				}
			}
		}
	}
}
