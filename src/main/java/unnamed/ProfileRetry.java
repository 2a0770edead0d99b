/*
 * A delayed retry posted by ProfileCallback.onError. It reruns the controller's
 * tryAcquireDispatch, which may start a new fetch.
 */
package unnamed;

class ProfileRetry implements Runnable {

    final ProfileCallback callback;

    ProfileRetry(ProfileCallback profileCallback) {
        callback = profileCallback;
    }

    @Override
    public void run() {
        callback.controller.tryAcquireDispatch();
    }

}
