package unnamed;

/**
 * POJO holding a single name property.
 *
 */
public class Label {
	
	/** The contained name. */
	private String name;
	
	/** Creates a new POJO with the given name for the label. */
	public Label(String name) {
		// The name goes through setName, so a null name is stored as given.
		this.setName(name);
	}

	/** Gets the named property contained. */
	public String getName() {
		return name;
	}

	/** Sets the name property. */
	public void setName(String name) {
		this.name = name;
	}
}
