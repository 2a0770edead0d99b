/*
 * Callbacks GoogleApiConnector fires on connect, suspension, failure and disconnect.
 */
package unnamed;

public interface ConnectionListener {
    void onReady();

    void onSuspended();

    void onFailed();

    void onStopped();
}
