/*
 * Marker event without fields; its type alone tells subscribers.
 */
package unnamed;

public class DutyEndedEvent {
}
