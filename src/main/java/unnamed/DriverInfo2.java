/*
 * Holds one driver's profile and cab details and moves them between three places. fromPreferences
 * and saveToPreferences read and write the same SharedPreferences keys, and populateFromJson lays
 * values from a server JSON object over the current ones. isComplete then decides whether the
 * profile has every field that requiredFields asks for. Only busy is guarded by lock; every other
 * field is read and written without synchronization, and busy is not stored in preferences.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class DriverInfo2
{
	private int city;
	private int driverId;
	private String apiToken;
	private String apiSecret;
	private String phone;
	private String firstName;
	private String lastName;
	private String cabNumber;
	private String password;
	/**
	 * Starts at 1, the same default that fromPreferences uses. populateFromJson writes
	 * Integer.MIN_VALUE when the JSON lacks it, and isComplete counts that as missing.
	 */
	private int cabColor = 1;
	private String cabCompany;
	/**
	 * Follows the same defaults and missing-value rule as cabColor.
	 */
	private int cabType = 1;
	private String licenseNumber;
	private String licensePlate;
	private boolean wheelchairAccessible;
	private int locationId;
	private String userEmail;
	private String language;
	private String activeUntil;
	private String countryCode;
	private boolean busy;
	private final Object lock = new Object(); //Guards access to "busy".
	private boolean verified;
	private String blockedUntil;
	private boolean suspended;
	private int seats;
	private boolean creditCardSupported;
	private String promoCode;
	private boolean requestDestination;
	private boolean justForSignIn;
	/**
	 * Names of the fields isComplete must check, such as "cabNumber". An empty list makes
	 * isComplete true and removes the stored key on save.
	 */
	private ArrayList<String> requiredFields = new ArrayList<String>();

	public int getCity() { return city; }

	public void setCity(int city) {
		this.city = city;
	}

	public String getLicensePlate() {
		return licensePlate;
	}

	public void setLicensePlate(String licensePlate) {
		this.licensePlate = licensePlate;
	}

	public String getActiveUntil() {
		return activeUntil;
	}

	public void setActiveUntil(String activeUntil) {
		this.activeUntil = activeUntil;
	}

	public void setLocationId(int locationId)
	{
		this.locationId = locationId;
	}

	public boolean getWheelchairAccessible() {
		return wheelchairAccessible;
	}

	public void setWheelchairAccessible(boolean wheelchairAccessible) {
		this.wheelchairAccessible = wheelchairAccessible;
	}
	
	public String getLicenseNumber() {
		return licenseNumber;
	}

	public void setLicenseNumber(String licenseNumber) {
		this.licenseNumber = licenseNumber;
	}
	
	/**
	 * Reading under lock makes a value set on another thread through setBusy visible here. The
	 * other getters give no such guarantee.
	 */
	public boolean getBusy() 
	{
		synchronized (lock) {
			return busy;
		}
	}

	public void setBusy(boolean busy) {
		synchronized (lock) {
			this.busy = busy;
		}
	}

	public String getCabCompany() {
		return cabCompany;
	}

	public void setCabCompany(String ownership) {
		this.cabCompany = ownership;
	}

	public int getCabColor() {
		return cabColor;
	}

	public void setCabColor(int cabColor) {
		this.cabColor = cabColor;
	}

	public int getCabType() {
		return cabType;
	}

	public void setCabType(int cabType) {
		this.cabType = cabType;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getCabNumber() {
		return cabNumber;
	}

	public void setCabNumber(String cabNumber) {
		this.cabNumber = cabNumber;
	}

	public int getDriverId() {
		return driverId;
	}

	public void setDriverId(int driverId) {
		this.driverId = driverId;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getApiToken() {
		return apiToken;
	}

	public void setApiToken(String apiToken) {
		this.apiToken = apiToken;
	}

	public String getApiSecret() {
		return apiSecret;
	}

	public void setApiSecret(String apiSecret) {
		this.apiSecret = apiSecret;
	}
	
	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}
	
	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	
	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
	
	public void setVerified(boolean verified) {
		this.verified = verified;
	}

	public boolean getVerified() {
		return verified;
	}

	/**
	 * Builds a profile from the stored keys and falls back to defaults for absent ones: driverId
	 * and city -1, countryCode "US", verified true, seats 3, cabColor and cabType 1. The keys must
	 * stay identical to those in saveToPreferences, or values will not round-trip.
	 */
	public static DriverInfo2 fromPreferences(SharedPreferences sharedPrefs)
	{
		DriverInfo2 driverInfo = new DriverInfo2();
		// The -1 default makes hasDriverId return false for a profile that was never saved.
		driverInfo.setDriverId(sharedPrefs.getInt("driver_info_id", -1));
		driverInfo.setPhone(sharedPrefs.getString("driver_info_phone", null));
		driverInfo.setApiToken(sharedPrefs.getString("driver_info_api_token", null));
		driverInfo.setApiSecret(sharedPrefs.getString("driver_info_api_secret", null));
		driverInfo.setFirstName(sharedPrefs.getString("driver_info_firstname", null));
		driverInfo.setUserEmail(sharedPrefs.getString("driver_info_user_email", null));
		driverInfo.setLanguage(sharedPrefs.getString("driver_info_language", null));
		driverInfo.setLastName(sharedPrefs.getString("driver_lastname", null));
		driverInfo.setCabNumber(sharedPrefs.getString("driver_cabnumber", null));
		driverInfo.setPassword(sharedPrefs.getString("driver_password", null));
		driverInfo.setCabColor(sharedPrefs.getInt("driver_cab_color", 1));
		driverInfo.setCabCompany(sharedPrefs.getString("driver_cab_company", null));
		driverInfo.setCabType(sharedPrefs.getInt("driver_cab_type", 1));
		driverInfo.setWheelchairAccessible(sharedPrefs.getBoolean("driver_set_wheelchair_activ", false));
		driverInfo.setLicenseNumber(sharedPrefs.getString("driver_license_number", null));
		driverInfo.setLocationId(sharedPrefs.getInt("driver_location_id", 0));
		driverInfo.setActiveUntil(sharedPrefs.getString("driver_active_until", null));
		driverInfo.setCountryCode(sharedPrefs.getString("driver_info_countrycode", "US"));
		driverInfo.setLicensePlate(sharedPrefs.getString("driver_plate", null));
		driverInfo.setCity(sharedPrefs.getInt("driver_city", -1));
		driverInfo.setBlockedUntil(sharedPrefs.getString("driver_blocked_until", null));
		driverInfo.setSuspended(sharedPrefs.getBoolean("driver_suspended", false));
		driverInfo.setVerified(sharedPrefs.getBoolean("driver_isverified", true));
		driverInfo.setCreditCardSupported(sharedPrefs.getBoolean("driver_is_credit_card_supported", false));
		driverInfo.setSeats(sharedPrefs.getInt("driver_seats",3));
        driverInfo.setPromoCode(sharedPrefs.getString("driver_promo_code", null));
        driverInfo.setRequestDestination(sharedPrefs.getBoolean("driver_request_destination", false));
        driverInfo.setJustForSignIn(sharedPrefs.getBoolean("driver_just_for_sign_in", false));

        // The list is stored as one comma-joined string, so "cabNumber,licensePlate" splits back
        // into two entries. A field name that contains a comma would not survive the round trip.
        // When the key is absent, the list stays the empty one from the field initializer.
        String tempStr = sharedPrefs.getString("driver_req_fields", null);
        if(null != tempStr) {
            String[] ary = tempStr.split(",");
            driverInfo.setRequiredFields(new ArrayList<String>(Arrays.asList(ary)));
        }

		return driverInfo;
	}

	/**
	 * Writes every field except busy in one editor batch. apply updates the in-memory preferences
	 * at once and writes to disk in the background.
	 */
	public void saveToPreferences(SharedPreferences sharedPrefs)
	{
		SharedPreferences.Editor e = sharedPrefs.edit();
		e.putInt("driver_info_id", driverId);
		e.putString("driver_info_api_token", apiToken);
		e.putString("driver_info_api_secret", apiSecret);
		e.putString("driver_info_firstname", firstName);
		e.putString("driver_info_phone", phone);
		e.putString("driver_info_language", language);
		e.putString("driver_info_user_email", userEmail);
		e.putString("driver_lastname", lastName);
		e.putString("driver_cabnumber", cabNumber);
		e.putString("driver_password", password);
		e.putInt("driver_cab_color", cabColor);
		e.putString("driver_cab_company", cabCompany);
		e.putInt("driver_cab_type", cabType);
		e.putBoolean("driver_set_wheelchair_activ", wheelchairAccessible);
		e.putString("driver_license_number", licenseNumber);
		e.putInt("driver_location_id", locationId);
		e.putString("driver_active_until", activeUntil);
		e.putString("driver_info_countrycode", countryCode);
		e.putString("driver_plate", licensePlate);
		e.putInt("driver_city", city);
		e.putString("driver_blocked_until", blockedUntil);
		e.putBoolean("driver_suspended", suspended);
		e.putBoolean("driver_isverified", verified);
		e.putBoolean("driver_is_credit_card_supported", creditCardSupported);
		e.putInt("driver_seats", seats);
        e.putString("driver_promo_code", promoCode);
        e.putBoolean("driver_request_destination", requestDestination);
        e.putBoolean("driver_just_for_sign_in", justForSignIn);

        //required fields
        if(!requiredFields.isEmpty()) {
            // Each name is followed by a comma and the last comma is then cut off, so ["a","b"]
            // becomes "a,b". The isEmpty check above keeps substring from running on an empty
            // buffer.
            StringBuffer tempStr = new StringBuffer();
            for(String var : requiredFields)
                tempStr.append(var).append(",");
            e.putString("driver_req_fields",tempStr.substring(0,tempStr.length()-1));
        } else {
            // Removing the key, rather than storing an empty string, leaves requiredFields empty
            // when fromPreferences next loads.
            e.remove("driver_req_fields");
        }

		e.apply();
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	/**
	 * Returns true at once when no fields are required. Otherwise first name, last name, phone and
	 * license number must all be non-empty, and then each listed name is checked against its
	 * field; names the loop does not know are ignored. For example, a required ["cabType"] with
	 * JSON that had no cabType gives Integer.MIN_VALUE, and so false.
	 */
	public boolean isComplete() {
        boolean returnValue = false;
        if(requiredFields.size() == 0)
            returnValue = true;
        else {
            if (firstName == null || firstName.isEmpty())
                returnValue = false;
            else if (lastName == null || lastName.isEmpty())
                returnValue = false;
            else if (phone == null || phone.isEmpty())
                returnValue = false;
            else if (licenseNumber == null || licenseNumber.isEmpty())
                returnValue = false;
            else {
                for(String field : requiredFields) {
                    if(field.equals("cabNumber")) {
                        if(cabNumber == null || cabNumber.isEmpty()) {
                            return false;
                        }
                    } else if(field.equals("cabColor")) {
                        // Only Integer.MIN_VALUE, which populateFromJson writes for a missing
                        // cabColor, fails. Any other value, including the default 1, counts as
                        // set.
                        if(cabColor == Integer.MIN_VALUE) {
                            return false;
                        }
                    } else if(field.equals("cabCompany")) {
                        if(cabCompany == null || cabCompany.isEmpty()) {
                            return false;
                        }
                    } else if(field.equals("cabType")) {
                        if(cabType == Integer.MIN_VALUE) {
                            return false;
                        }
                    } else if(field.equals("licensePlate")) {
                        if(licensePlate == null || licensePlate.isEmpty()) {
                            return false;
                        }
                    }
                }
                returnValue = true;
            }
        }
		return returnValue;
	}

	public void setBlockedUntil(String blockedUntil) {
		this.blockedUntil = blockedUntil;
	}

	public String getBlockedUntil() {
		return blockedUntil;
	}

	public void setSuspended(boolean suspended) {
		this.suspended = suspended;
	}

	public boolean getSuspended() {
		return suspended;
	}

	public int getSeats() {
		return seats;
	}

	public void setSeats(int seats) {
		this.seats = seats;
	}

	public boolean getCreditCardSupported() {
		return creditCardSupported;
	}

	public void setCreditCardSupported(boolean creditCardSupported) {
		this.creditCardSupported = creditCardSupported;
	}

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public boolean getRequestDestination() {
        return requestDestination;
    }

    public void setRequestDestination(boolean requestDestination) {
        this.requestDestination = requestDestination;
    }

    public boolean getJustForSignIn() {
        return justForSignIn;
    }

    public void setJustForSignIn(boolean justForSignIn) {
        this.justForSignIn = justForSignIn;
    }

	// The profile holds one cab.
	public boolean hasMultipleCars() { return false; }

	public boolean hasDriverId() {
		// Zero counts as an id. Only negative values, such as the -1 default from fromPreferences,
		// mean there is none.
		return driverId >= 0;
	}

	/**
	 * Lays server values over this object. For the guarded string fields, isNull is true both when
	 * the key is missing and when it holds JSON null, so the current value is kept in either case.
	 * id, onDuty, cabColor, cabType and wheelChairAccessible are always overwritten and take their
	 * fallback when absent.
	 */
	public void populateFromJson(JSONObject obj) {
		// optInt gives 0 when "id" is absent, and hasDriverId treats 0 as present.
		setDriverId(obj.optInt("id"));

		if(!obj.isNull("phoneNumber")){
			setPhone(obj.optString("phoneNumber", null));
		}

		if(!obj.isNull("apiToken")){
			setApiToken(obj.optString("apiToken", null));
		}

		if(!obj.isNull("apiSecret")){
			setApiSecret(obj.optString("apiSecret", null));
		}

		if(!obj.isNull("userEmail")){
			setUserEmail(obj.optString("userEmail", null));
		}

		if(!obj.isNull("activeUntil")){
			setActiveUntil(obj.optString("activeUntil", null));
		}

		if(!obj.isNull("firstName")){
			setFirstName(obj.optString("firstName", null));
		}

		if(!obj.isNull("lastName")){
			setLastName(obj.optString("lastName", null));
		}

		if(!obj.isNull("language")){
			setLanguage(obj.optString("language", "en"));
		}

		// Goes through the locked setter; the JSON key for busy is onDuty.
		setBusy(obj.optBoolean("onDuty", false));

		if(!obj.isNull("cabNumber")){
			setCabNumber(obj.optString("cabNumber"));
		}

		// Integer.MIN_VALUE here is the marker isComplete treats as absent.
		setCabColor(obj.optInt("cabColor", Integer.MIN_VALUE));

		if(!obj.isNull("cabCompany")){
			setCabCompany(obj.optString("cabCompany", null));
		}

		setCabType(obj.optInt("cabType", Integer.MIN_VALUE));

		if(!obj.isNull("licenseNumber")){
			setLicenseNumber(obj.optString("licenseNumber", null));
		}

		if(!obj.isNull("licensePlate")){
			setLicensePlate(obj.optString("licensePlate", null));
		}

		setWheelchairAccessible(obj.optBoolean("wheelChairAccessible", false));

		if(!obj.isNull("blockedUntil")){
			setBlockedUntil(obj.optString("blockedUntil", null));
		}
	}

    /**
     * Returns the live list, so changes a caller makes show up in isComplete and in the next save.
     */
    public ArrayList<String> getRequiredFields() {
        return requiredFields;
    }

    /**
     * Keeps the list that is passed in, not a copy.
     */
    public void setRequiredFields(ArrayList<String> requiredFields) {
        this.requiredFields = requiredFields;
    }
}
