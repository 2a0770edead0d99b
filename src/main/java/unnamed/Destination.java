/*
 * Holds a priority, a sequence number and four address strings. It is also the type
 * NetworkErrorHandler.parseError returns and the error listeners pass on to onError().
 */
package unnamed;

public class Destination {

	/**
	 * The first four fields are public and can be written directly. That matches going through the
	 * setters, which only assign.
	 */
	public int priority;
	public int sequence ;
	public String street;
	public String city;
	private String zipCode;
	private String country;

	public Destination(int priority, int sequence, String street) {
		// Chains to the four-argument constructor with a null city, which in turn chains to the
		// full one with a null zip code and country.
		this(priority, sequence, street, null);
	}

	public Destination(int priority, int sequence, String street, String city) {
		this(priority, sequence, street, city, null, null);
	}

	public Destination(int priority, int sequence, String street, String city, String zipCode, String country) {
		setPriority(priority);
		setSequence(sequence);
		setStreet(street);
		setCity(city);
		setZipCode(zipCode);
		setCountry(country);
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode2) {
		this.zipCode = zipCode2;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}
}
