/*
 * Empty event type; DriverOnDutyEvent extends it, so on-duty posts reach its subscribers.
 */
package unnamed;

public class DriverAvailableEvent {
}
