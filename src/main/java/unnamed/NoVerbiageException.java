package unnamed;

/**
 * Fatal exception to indicate there is no fallback verbiage defined for a string
 * in the string.xml resource file.
 */
public class NoVerbiageException extends RuntimeException {

	/**
	 * Unchecked, so it propagates without being declared by callers.
	 */
	public NoVerbiageException() {
		super("No verbiage defined. Please create backup verbiage in string.xml");
	}

}
