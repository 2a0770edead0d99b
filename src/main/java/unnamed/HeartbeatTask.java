/*
 * Sends one heartbeat with the last known location, then reposts itself on the controller's
 * handler 60000 ms later, looping until stopHeartbeat removes it.
 */
package unnamed;

class HeartbeatTask implements Runnable {

    final DriverAppController controller;

    HeartbeatTask(DriverAppController controller) {

        this.controller = controller;
    }

    @Override
    public void run() {

        controller.sendHeartbeat(controller.locationProvider.getLastLocation());

        controller.heartbeatHandler.postDelayed(controller.heartbeatRunnable, 60000);
    }
};
