/*
 * Empty event class; subscribers distinguish it only by type.
 */
package unnamed;

public class DutyEndedWithErrorEvent {
}
