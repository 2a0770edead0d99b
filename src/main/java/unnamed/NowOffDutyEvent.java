/*
 * Payload-free event; subscribers match it by class.
 */
package unnamed;

public class NowOffDutyEvent {
}
