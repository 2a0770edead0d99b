/*
 * Represents one ride and how long its local copy stays current. populateFromJson copies a server
 * ride object into this instance and into its three nested holders for passenger, driver and
 * assistant. Each holder is built at construction with a back-reference to this ride. The same
 * call stamps lastUpdatedAt and sets cacheTtl from maxSearchTime. isCacheValid and
 * getRemainingCacheMillis then measure the elapsed time against the clock, both treating a
 * cacheTtl below 1000 as seconds.
 */
package unnamed;

import java.util.Date;

import org.json.JSONObject;

public class RideRequest {

	private int id;
	private RideState status;
	private int driverId;
	private int passengerId;
	private double latitude;
	private double longitude;

	/**
	 * Epoch milliseconds set by markUpdated; 0 until then.
	 */
	private long lastUpdatedAt;

	/**
	 * Read as seconds when below 1000 and as milliseconds otherwise; getRemainingCacheMillis
	 * rewrites it in place to milliseconds.
	 */
	private int cacheTtl;// Time To Live
	private int distanceLimit;
	private int maxSearchTime;
	private int nearbyDistance;
	private int immediateDistance;
	private long lastUserCacheTime;

	private int assistantId;
	private String address;
	private long scheduledPickupAt;
	private String note;

	private String destination;
	private double destinationLatitude;
	private double destinationLongitude;

	private PassengerInfo passenger = new PassengerInfo(this);
	private DriverInfo driver = new DriverInfo(this);
	private AssistantInfo assistant = new AssistantInfo(this);

	private boolean accepted;
	private boolean active;
	private boolean completed;


	public void setCacheTtl(int cacheTtl) {
		this.cacheTtl = cacheTtl;
	}

	public void setMaxSearchTime(int maxSearchTime) {
		this.maxSearchTime = maxSearchTime;
	}

	public int getNearbyDistance() {
		return nearbyDistance;
	}

	public void setNearbyDistance(int nearbyDistance) {
		this.nearbyDistance = nearbyDistance;
	}

	public int getImmediateDistance() {
		return this.immediateDistance;
	}

	public void setImmediateDistance(int immediateDistance) {
		this.immediateDistance = immediateDistance;
	}

	public void setDistanceLimit(int distanceLimit) {
		this.distanceLimit = distanceLimit;
	}

	/**
	 * An id of -1 or Integer.MIN_VALUE is never valid. Otherwise the copy is valid while elapsed
	 * milliseconds since markUpdated stay within cacheTtl, read as seconds when under 1000. If
	 * markUpdated was never called, lastUpdatedAt is 0 and the elapsed time is the whole epoch time.
	 */
	public boolean isCacheValid() {
		if (id == -1 || id == Integer.MIN_VALUE) {
			return false;
		}
		long currentTime = new Date().getTime();
		long offset = currentTime - lastUpdatedAt;
		// With cacheTtl 30 the limit is 30000 ms, so 29 s elapsed is valid and 31 s is not. With
		// cacheTtl 1500 the limit is 1500 ms. Elapsed time exactly equal to the limit still counts
		// as valid. A negative cacheTtl gives a negative limit, so the copy is never valid.
		if (currentTime - lastUpdatedAt > (cacheTtl < 1000 ? cacheTtl * 1000L : cacheTtl)) {
			return false;
		}
		return true;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public RideState getStatus() {
		return status;
	}

	public void setStatus(RideState status) {
		this.status = status;
	}

	public void setDriverId(int driverId) {
		this.driverId = driverId;
	}

	public void setPassengerId(int passengerId) {
		this.passengerId = passengerId;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public PassengerInfo getPassenger() {
		// A fresh holder is created only when the field is null.
		if (passenger == null) {
			passenger = new PassengerInfo(this);
		}
		return passenger;
	}

	public DriverInfo getDriver() {
		return driver;
	}

	public AssistantInfo getAssistant() {
		return assistant;
	}

	public void setAssistantId(int assistantId) {
		this.assistantId = assistantId;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public long getScheduledPickupAt() {
		return scheduledPickupAt;
	}

	public void setScheduledPickupAt(long scheduledPickupAt) {
		this.scheduledPickupAt = scheduledPickupAt;
	}

	public boolean isAccepted() {
		return accepted;
	}

	public void setAccepted(boolean accepted) {
		this.accepted = accepted;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isCompleted() {
		return completed;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * Missing numbers mostly become 0, but driverId becomes Integer.MIN_VALUE and the destination
	 * coordinates become -1. The copy counts as fresh, valid for maxSearchTime seconds.
	 */
	public void populateFromJson(JSONObject rideJson) {

		// optInt without a fallback gives 0 for a missing id, which isCacheValid accepts.
		this.setId(rideJson.optInt("id"));
		this.setStatus(RideState.fromValue(rideJson.optInt("status")));
		this.setDriverId(rideJson.optInt("driverId", Integer.MIN_VALUE));
		this.setPassengerId(rideJson.optInt("passengerId"));
		this.setAssistantId(rideJson.optInt("assistantId"));
		// optDouble without a fallback yields NaN when latitude or longitude is missing.
		this.setLatitude(rideJson.optDouble("latitude"));
		this.setLongitude(rideJson.optDouble("longitude"));
		this.setNearbyDistance(rideJson.optInt("nearbyDistance"));
		this.setMaxSearchTime(rideJson.optInt("maxSearchTime"));
		// Reuses maxSearchTime as the cache lifetime, then stamps the current time. For example,
		// maxSearchTime 60 keeps isCacheValid true for 60 s from this point.
		this.setCacheTtl(maxSearchTime);
		this.markUpdated();
		this.setImmediateDistance(rideJson.optInt("immediateDistance"));
		this.setLastUserCacheTime(rideJson.optLong("lastUserCacheTime"));
		// optString without a fallback stores an empty string when note is missing.
		this.setNote(rideJson.optString("note"));

		// isNull is true for both a missing key and JSON null, so either case leaves address as an
		// empty string rather than null; destination below works the same way.
		if (!rideJson.isNull("address")) {
			this.setAddress(rideJson.optString("address", ""));
		} else {
			this.setAddress("");// if address is null, explicitly set
								// string to empty
		}

		if (!rideJson.isNull("destination")) {
			this.setDestination(rideJson.optString("destination", ""));
		} else {
			this.setDestination("");// if destination is null, explicitly set
									// string to empty
		}

		this.setDestinationLatitude(rideJson.optDouble("destinationLatitude", -1));
		this.setDestinationLongitude(rideJson.optDouble("destinationLongitude", -1));

		// optJSONObject gives null for a missing or non-object value, and the passenger holder
		// then keeps its earlier data. Inside the object, id is always overwritten (empty when
		// missing), while the name and phone change only when present.
		JSONObject passengerObj = rideJson.optJSONObject("passenger");
		if (passengerObj != null) {
			this.getPassenger().setId(passengerObj.optString("id"));
			if (!passengerObj.isNull("firstName")) {
				this.getPassenger().setFirstName(passengerObj.optString("firstName"));
			}
			if (!passengerObj.isNull("phoneNumber")) {
				this.getPassenger().setPhoneNumber(passengerObj.optString("phoneNumber"));
			}
		}

		JSONObject driverObj = rideJson.optJSONObject("driver");
		if (driverObj != null) {
			if (!driverObj.isNull("firstName")) {
				this.getDriver().setFirstName(driverObj.optString("firstName"));
			}
			if (!driverObj.isNull("lastName")) {
				this.getDriver().setLastName(driverObj.optString("lastName"));
			}
			if (!driverObj.isNull("phoneNumber")) {
				this.getDriver().setPhoneNumber(driverObj.optString("phoneNumber"));
			}
			// onDuty, cabType and cabColor are written even when absent, as false or 0.
			this.getDriver().setOnDuty(driverObj.optBoolean("onDuty"));
			this.getDriver().setCabType(driverObj.optInt("cabType"));
			if (!driverObj.isNull("cabNumber")) {
				this.getDriver().setCabNumber(driverObj.optString("cabNumber"));
			}
			if (!driverObj.isNull("cabCompany")) {
				this.getDriver().setCabCompany(driverObj.optString("cabCompany"));
			}
			this.getDriver().setCabColor(driverObj.optInt("cabColor"));
		}

		JSONObject assistantObj = rideJson.optJSONObject("assistant");
		if (assistantObj != null) {
			// The assistant id falls back to 0 when missing.
			this.getAssistant().setId(assistantObj.optInt("id"));
			if (!assistantObj.isNull("firstName")) {
				this.getAssistant().setFirstName(assistantObj.optString("firstName"));
			}
			if (!assistantObj.isNull("phoneNumber")) {
				this.getAssistant().setPhoneNumber(assistantObj.optString("phoneNumber"));
			}
			if (!assistantObj.isNull("businessName")) {
				this.getAssistant().setBusinessName(assistantObj.optString("businessName"));
			}
			if (!assistantObj.isNull("businessPlace")) {
				this.getAssistant().setBusinessPlace(assistantObj.optString("businessPlace"));
			}
		}

		// scheduledPickupAt changes only when DateParser.parse returns a non-null Date. Otherwise
		// the previous value stays, which is 0 on a fresh object.
		if (!rideJson.isNull("scheduledPickupAt")) {
			String dateString = rideJson.optString("scheduledPickupAt");

			if (dateString != null) {
				Date date;
				date = DateParser.parse(dateString);
				if (date != null) {
					this.setScheduledPickupAt(date.getTime());
				}
			}

		}
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public double getDestinationLatitude() {
		return destinationLatitude;
	}

	public void setDestinationLatitude(double destinationLatitude) {
		this.destinationLatitude = destinationLatitude;
	}

	public double getDestinationLongitude() {
		return destinationLongitude;
	}

	public void setDestinationLongitude(double destinationLongitude) {
		this.destinationLongitude = destinationLongitude;
	}

	/**
	 * Wall-clock epoch milliseconds, the same clock both expiry checks read.
	 */
	public void markUpdated() {
		lastUpdatedAt = new Date().getTime();
	}

	/**
	 * Scaling cacheTtl by 1000 persists, so for positive values a later call sees milliseconds and
	 * does not scale again. Example: cacheTtl 30 with 10 s elapsed gives 30000 - 10000 - 2000 =
	 * 18000 ms. Because of the 2000 ms subtracted, this reaches 0 two seconds before isCacheValid
	 * turns false. Negative results clamp to 0.
	 */
	public long getRemainingCacheMillis() {
		// checking if cacheTtl is in seconds
		if (cacheTtl < 1000) {
			cacheTtl *= 1000;
		}
		long millisLeft = cacheTtl - (System.currentTimeMillis() - lastUpdatedAt);
		millisLeft -= 2000;

		if (millisLeft <= 0) {
			return 0;
		}
		return millisLeft;
	}

	public void setLastUserCacheTime(long lastUserCacheTime) {
		this.lastUserCacheTime = lastUserCacheTime;
	}

	public long getLastUserCacheTime() {
		return this.lastUserCacheTime;
	}

	public boolean hasScheduledPickup() {
		// 0, the default when no date was parsed, means no scheduled pickup.
		return scheduledPickupAt > 0;
	}

	public boolean hasDestination() {
		// Both null and the empty string set by populateFromJson mean there is no destination.
		return getDestination() != null && !getDestination().isEmpty();
	}
}
