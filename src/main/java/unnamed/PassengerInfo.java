/*
 * Holds a ride's passenger id, first name and phone number, filled by
 * RideRequest.populateFromJson. The id is kept as a string, while RideRequest stores passengerId
 * as an int.
 */
package unnamed;

public class PassengerInfo {
	final RideRequest ride;
	private String id;
	private String firstName;
	private String phoneNumber;

	public PassengerInfo(RideRequest ride) {
		this.ride = ride;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

}
