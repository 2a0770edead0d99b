package unnamed;

/**
 * Generic POJO capable of carrying an <code>ErrorResponse</code>.
 * 
 */
public class DetailsHolder {
	/**
	 * No setter; nothing in this class assigns details.
	 */
	private ErrorResponse details;

	public ErrorResponse getDetails() {
		return details;
	}
}
