package unnamed;

/** Posted when duty starts; subscribers take it as DriverAvailableEvent (Otto delivers to supertypes). */
public class DriverOnDutyEvent extends DriverAvailableEvent {
}
