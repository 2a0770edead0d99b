package unnamed;

/**
 * Holder of a {@link RideState}, defaulting to IDLE when none is given.
 *
 */
public class RideStatus {
	
	private RideState state;
	
	public RideStatus(RideState state) {
		// Only the constructor maps null to IDLE; setState stores null as given.
		if (state != null) {
			this.setState(state);
		} else {
			this.setState(RideState.IDLE);
		}
	}

	/** The current state of the object in enumeration form. */
	public RideState getState() {
		return state;
	}

	/** Sets the ride state to the specified instance. */
	public void setState(RideState state) {
		this.state = state;
	}

}
