/*
 * Empty event class; only its type carries meaning to subscribers.
 */
package unnamed;

public class DispatchBlockedEvent {
}
