package unnamed;

/**
 * POJO to hold a named origin and destination.
 * 
 */
public class RoutePair {
	
	/** Origin of the route. */
	private String origin;
	/** Destination of the route. */
	private String destination;

	/**
	 * Creates a mutable route object with the specified origin and destination.
	 */
	public RoutePair(String origin, String destination) {
		// Both values pass through the setters unchecked, so null or empty names are kept.
		setOrigin(origin);
		setDestination(destination);
	}

	/** Gets the origin of the route. */
	public String getOrigin() {
		return origin;
	}

	/** Sets the origin of the route. */
	public void setOrigin(String origin) {
		this.origin = origin;
	}


	/** Gets the destination of the route. */
	public String getDestination() {
		return destination;
	}


	/** Sets the destination of the route. */
	public void setDestination(String destination) {
		this.destination = destination;
	}

}
