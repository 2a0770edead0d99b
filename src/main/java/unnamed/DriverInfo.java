package unnamed;

/**
 * Holds a ride's driver details, written by RideRequest.populateFromJson through setters; none of
 * them can be read back here.
 */
public class DriverInfo {
	final RideRequest ride;
	private String firstName;
	private String lastName;
	private String phoneNumber;

	/**
	 * RideRequest.populateFromJson always overwrites onDuty, cabType and cabColor, using false or
	 * 0 when the key is missing. The name and cab strings change only when present.
	 */
	private boolean onDuty;

	private String cabCompany;
	private String cabNumber;

	private int cabType;

	private int cabColor;

	public DriverInfo(RideRequest ride) {
		this.ride = ride;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setOnDuty(boolean onDuty) {
		this.onDuty = onDuty;
	}

	public void setCabCompany(String cabCompany) {
		this.cabCompany = cabCompany;
	}

	public void setCabNumber(String cabNumber) {
		this.cabNumber = cabNumber;
	}

	public void setCabType(int cabType) {
		this.cabType = cabType;
	}

	public void setCabColor(int cabColor) {
		this.cabColor = cabColor;
	}

}
