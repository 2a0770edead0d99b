/*
 * Callbacks for dispatch state, start, countdown progress, stop, cancel and completion.
 */
package unnamed;

public interface DispatchListener {
    
    void onStateChanged(boolean pending);
    void onStart();
    void onProgress(int timeLeft);
    void onStop();
    void onCancel();
    void onComplete();
    
}
