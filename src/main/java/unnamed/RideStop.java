/*
 * Holds one stop's name, sequence, duration, distance and fare. It also keeps a reference to the
 * ride record it belongs to, which is fixed in the constructor.
 */
package unnamed;

/**
 * A single stop of a {@link RideRecord}.
 */
public class RideStop {
	
	private String name;
	private int sequence;
	private int durationMinutes;
	private int distanceMeters;
	private int fare;
	
	final RideRecord ride;

	/**
	 * Only stores the owning ride. Adding this stop to that ride's stops list is left to the
	 * caller.
	 */
	public RideStop(RideRecord ride) {
		this.ride = ride;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public int getDurationMinutes() {
		return durationMinutes;
	}

	public void setDurationMinutes(int minutes) {
		this.durationMinutes = minutes;
	}

	public int getDistanceMeters() {
		return distanceMeters;
	}

	public void setDistanceMeters(int distance) {
		this.distanceMeters = distance;
	}

	public int getFare() {
		return fare;
	}

	public void setFare(int fare) {
		this.fare = fare;
	}
}
