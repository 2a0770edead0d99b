package unnamed;

/**
 * Structure holding a destination together with two request flags.
 * 
 */
public class RequestOptions {
	
	private Destination source;
	
	private boolean enabled;
	
	private boolean persistent;
	
	/**
	 * Constructor with the persistent flag set to false.
	 *
	 * @param destination The destination of the request.
	 * @param enabled The value of the enabled flag.
	 */
	public RequestOptions(Destination destination, boolean enabled) {
		// Delegates with persistent set to false.
		this(destination, enabled, false);
	}

	/**
	 * Constructor that creates a new object with the given source and the
	 * enabled and persistent flags matching the specified parameters.
	 * 
	 * @param source
	 *            The destination of the request.
	 * @param enabled
	 *            The value of the enabled flag.
	 * @param persistent
	 *            The value of the persistent flag.
	 */
	public RequestOptions(Destination source, boolean enabled, boolean persistent) {
		// source is stored as given, while the flags go through their setters without checks.
		this.source = source;
		setEnabled(enabled);
		setPersistent(persistent);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isPersistent() {
		return persistent;
	}

	public void setPersistent(boolean persistent) {
		this.persistent = persistent;
	}

}
