/*
 * Called once scrolling has come to rest; ScrollStopRunnable invokes it.
 */
package unnamed;

public interface OnScrollStoppedListener {
    void onScrollStopped();
}
