package unnamed;

/**
 * POJO containing a single parameter, <code>enabled</code>, that is only set
 * through the constructor.
 * 
 */
public class ReadOnlyFlag {
	
	private boolean enabled;

	/**
	 * No setter, so the flag stays fixed after construction.
	 */
	public ReadOnlyFlag(boolean enabled) {
		this.enabled = enabled;
	}
	
	public boolean isEnabled() {
		return enabled;
	}
}
