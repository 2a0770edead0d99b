/*
 * Contract for an option that reports its name, an integer code and a string key.
 */
package unnamed;

public interface NamedOption {
	public String name();

	public int getCode();

	public String getKey();
}
