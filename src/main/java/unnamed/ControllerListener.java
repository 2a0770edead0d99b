/*
 * Listener with two no-argument callbacks. DispatchController2 detaches its listener in onPause by
 * passing null.
 */
package unnamed;

public interface ControllerListener {

    void onReset();

    void onCleared();

}
