/*
 * Empty event class; subscribers react only to its type.
 */
package unnamed;

public class InternetUnavailableEvent {
}
