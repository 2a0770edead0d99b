/*
 * Empty event class; its type alone informs subscribers.
 */
package unnamed;

public class UnauthorizedEvent {
}
