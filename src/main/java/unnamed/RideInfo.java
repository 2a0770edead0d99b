/*
 * Carries a ride's addresses, passenger contact, acceptance, payment and rating, together with the
 * integer ride state codes that RideState wraps for range comparisons.
 */
package unnamed;

public class RideInfo {
	
	/**
	 * Integer.MIN_VALUE puts idle below every other code, so "before" checks such as
	 * RideState.isBeforePickup hold for it.
	 */
	public static final int STATE_IDLE					= Integer.MIN_VALUE;
	/**
	 * Negative codes are end states without a completed ride, and RideState.isCanceled tests them
	 * as value < 0.
	 */
	public static final int STATE_NO_DRIVER_FOUND		= -1;
	public static final int STATE_DRIVER_CANCELED		= -2;
	public static final int STATE_PASSENGER_CANCELED	= -3;
	public static final int STATE_DISPATCH_TIMEOUT		= -4;
	/**
	 * Positive codes rise in ride order with gaps, so interval tests work: isInProgress covers
	 * [20, 50), which puts NEARBY (30) inside and COMPLETE (50) outside.
	 */
	public static final int STATE_REQUEST_FARE			= 0;
	public static final int STATE_CONFIRMED				= 20;
	public static final int STATE_NEARBY				= 30;
	public static final int STATE_IMMEDIATE				= 35;
	public static final int STATE_PICKED_UP				= 40;
	public static final int STATE_COMPLETABLE			= 45;
	public static final int STATE_COMPLETE				= 50;
	
	private int 			rideId;
	private String 			pickupAddress;
	private String 			dropoffAddress;
	private String 			passengerName;
	private String 			passengerPhone;
	private boolean 		accepted;
	private boolean 		paid;
	/**
	 * Stored as given, with no range check.
	 */
	private int 			rating;
	
	public int getRideId() {
		return rideId;
	}
	
	public void setRideId(int rideId) {
		this.rideId = rideId;
	}
	
	public String getPickupAddress() {
		return pickupAddress;
	}
	
	public void setPickupAddress(String pickupAddress) {
		this.pickupAddress = pickupAddress;
	}
	
	public String getDropoffAddress() {
		return dropoffAddress;
	}
	
	public void setDropoffAddress(String dropoffAddress) {
		this.dropoffAddress = dropoffAddress;
	}
	
	public String getPassengerName() {
		return passengerName;
	}
	
	public void setPassengerName(String passengerName) {
		this.passengerName = passengerName;
	}
	
	public String getPassengerPhone() {
		return passengerPhone;
	}
	
	public void setPassengerPhone(String passengerPhone) {
		this.passengerPhone = passengerPhone;
	}
	
	public boolean isAccepted() {
		return accepted;
	}
	
	public void setAccepted(boolean accepted) {
		this.accepted = accepted;
	}
	
	public boolean isPaid() {
		return paid;
	}
	
	public void setPaid(boolean paid) {
		this.paid = paid;
	}
	
	public int getRating() {
		return rating;
	}
	
	public void setRating(int rating) {
		this.rating = rating;
	}

}
