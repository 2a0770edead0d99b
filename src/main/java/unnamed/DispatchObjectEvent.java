/*
 * Field-less event class; subscribers match it only by type.
 */
package unnamed;

public class DispatchObjectEvent {
}
