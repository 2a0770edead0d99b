/*
 * Marker event carrying no data; its class is the whole message.
 */
package unnamed;

public class DispatchIdleEvent {
}
