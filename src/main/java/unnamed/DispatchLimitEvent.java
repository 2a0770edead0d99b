/*
 * Empty event; posting it signals by type, with no payload.
 */
package unnamed;

public class DispatchLimitEvent {
}
