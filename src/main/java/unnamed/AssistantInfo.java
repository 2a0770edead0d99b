/*
 * Holds the assistant attached to a ride: id, first name, phone number, business name and business
 * place, filled by RideRequest.populateFromJson. The ride back-reference is fixed at construction,
 * and id and business place can be set but not read back here.
 */
package unnamed;

public class AssistantInfo {
	final RideRequest ride;
	private int id;
	private String firstName;
	private String phoneNumber;

	private String businessName;
	private String businessPlace;

	public AssistantInfo(RideRequest ride) {
		this.ride = ride;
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

	public void setId(int id) {
		this.id = id;

	}

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;

	}

	public void setBusinessPlace(String businessPlace) {
		this.businessPlace = businessPlace;

	}

}
