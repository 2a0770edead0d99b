package unnamed;

/**
 * Enumeration version of the integer ride state flag for range
 * comparisons.
 * 
 */
public enum RideState {
	/**
	 * Every check below compares these integers, so a state's RideInfo value decides which ranges
	 * include it.
	 */
	IDLE                    (RideInfo.STATE_IDLE),
	REQUEST_FARE            (RideInfo.STATE_REQUEST_FARE),
	CONFIRMED               (RideInfo.STATE_CONFIRMED),
	NEARBY                  (RideInfo.STATE_NEARBY),
	IMMEDIATE               (RideInfo.STATE_IMMEDIATE),
	PICKED_UP               (RideInfo.STATE_PICKED_UP),
	COMPLETABLE             (RideInfo.STATE_COMPLETABLE),
	COMPLETE                (RideInfo.STATE_COMPLETE),
	NO_DRIVER_FOUND         (RideInfo.STATE_NO_DRIVER_FOUND),
	DRIVER_CANCELED         (RideInfo.STATE_DRIVER_CANCELED),
	PASSENGER_CANCELED      (RideInfo.STATE_PASSENGER_CANCELED),
	DISPATCH_TIMEOUT        (RideInfo.STATE_DISPATCH_TIMEOUT);
	
	private final int value;
	
	/**
	 * Constructs a new constant value for a ride state. The contained integer
	 * value is used directly from the <code>RideInfo</code> values.
	 * 
	 * @param value
	 *            The int available in the <code>RideInfo</code> class.
	 */
	private RideState(int value) {
		this.value = value;
	}
	
	/** Get the contained integer value. */
	public int getValue() {
		return value;
	}
	
	/**
	 * Converts an integer ride code, as defined by the fields in the
	 * <code>RideInfo</code>, into a new <code>RideState</code> enumeration.
	 * 
	 * @param rideCode
	 *            An int from the integer flags of the <code>RideInfo</code>.
	 * @return An instance of this enumeration from the rideCode value or IDLE
	 *         if no matching enumeration was found for the given value.
	 */
	public static RideState fromValue(int rideCode) {
		// Case labels must be distinct constants, so no two RideInfo states may share a value.
		// Unknown codes map to IDLE rather than throwing.
		switch (rideCode) {
		case       RideInfo.STATE_IDLE: return IDLE;
		case RideInfo.STATE_REQUEST_FARE: return REQUEST_FARE;
		case    RideInfo.STATE_CONFIRMED: return CONFIRMED;
		case       RideInfo.STATE_NEARBY: return NEARBY;
		case    RideInfo.STATE_IMMEDIATE: return IMMEDIATE;
		case    RideInfo.STATE_PICKED_UP: return PICKED_UP;
		case  RideInfo.STATE_COMPLETABLE: return COMPLETABLE;
		case     RideInfo.STATE_COMPLETE: return COMPLETE;
		case RideInfo.STATE_NO_DRIVER_FOUND: return NO_DRIVER_FOUND;
		case RideInfo.STATE_DRIVER_CANCELED: return DRIVER_CANCELED;
		case RideInfo.STATE_PASSENGER_CANCELED: return PASSENGER_CANCELED;
		case RideInfo.STATE_DISPATCH_TIMEOUT: return DISPATCH_TIMEOUT;
		default:                         return IDLE;
		}
	}
	
	/**
	 * Determine if this is an active state. Active states are in {REQUEST_FARE,
	 * CONFIRMED, NEARBY, IMMEDIATE, PICKED_UP, COMPLETABLE}
	 * 
	 * @return True if this state is in the [REQUEST_FARE, COMPLETABLE] boundary.
	 */
	public boolean isActive() {
		// With RideInfo's values this is 0 through 45, excluding IDLE, the cancellations and
		// COMPLETE.
		return value >= REQUEST_FARE.getValue()
				&& value <= COMPLETABLE.getValue();
	}

	/**
	 * Determine if the ride has been confirmed and not completed.
	 * 
	 * @return True if this state is in the interval [CONFIRMED, COMPLETE)
	 */
	public boolean isInProgress() {
		// 20 through 44: CONFIRMED, NEARBY, IMMEDIATE, PICKED_UP and COMPLETABLE.
		return value >= CONFIRMED.getValue()
				&& value < COMPLETE.getValue();
	}
	
	/**
	 * Determine if the ride has been canceled.
	 * 
	 * @return True if this state is negative or greater than COMPLETE.
	 */
	public boolean isCanceled() {
		// IDLE is Integer.MIN_VALUE, so it also counts as canceled here.
		return value < 0
		    || value > COMPLETE.getValue();
	}
	
	/**
	 * Determine if a ride fare has been requested but not yet confirmed.
	 * 
	 * @return True if this state falls within the interval [REQUEST_FARE, CONFIRMED)
	 */
	public boolean isFareRequested() {
		// Only REQUEST_FARE falls in [0, 20).
		return value >= REQUEST_FARE.getValue()
			&& value < CONFIRMED.getValue();
	}

	/**
	 * Has the passenger been picked up yet this ride?
	 * 
	 * @return True if this state is before the PICKED_UP state.
	 */
	public boolean isBeforePickup() {
		// Also true for IDLE and every canceled state, since their values are negative.
		return value < PICKED_UP.getValue();
	}
	
	/**
	 * @return True if this state is before the NEARBY state.
	 */
	public boolean isBeforeNearby() {
		return value < NEARBY.getValue();
	}
	
	/**
	 * @return True if this state is before the IMMEDIATE state.
	 */
	public boolean isBeforeImmediate() {
		return value < IMMEDIATE.getValue();
	}

	/**
	 * @return True if this state is before the COMPLETABLE state.
	 */
	public boolean isBeforeCompletable() {
		return value < COMPLETABLE.getValue();
	}

	/**
	 * @return True if this is a completed transit event or is ready to complete.
	 */
	public boolean isFinished() {
		return this == COMPLETABLE || this == COMPLETE;
	}
	
	/**
	 * Determines whether this state lies between REQUEST_FARE and the given
	 * state, both included.
	 * 
	 * @param rideState
	 *            The upper bound of the range.
	 * @return True if this state is non-negative and not greater than the given state.
	 */
	public boolean isActiveThrough(RideState rideState) {
		// REQUEST_FARE is 0, so value >= 0 excludes IDLE and the cancellations. For example,
		// NEARBY.isActiveThrough(IMMEDIATE) is true since 30 <= 35.
		return value >= 0 && value <= rideState.getValue();
	}

}
