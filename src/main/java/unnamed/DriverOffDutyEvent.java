/*
 * Event with no payload; only its type is delivered.
 */
package unnamed;

public class DriverOffDutyEvent {
}
