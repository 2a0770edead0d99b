/*
 * Describes a coverage area with identity, locale and a rectangle of latitude and longitude
 * limits, and is serializable through java.io.Serializable. There are two ways to fill one.
 * fromJson builds a new region and reads identity, locale, the four limits and a display distance.
 * populateFromJson fills an existing object and reads identity, locale, the default flag and the
 * sample image URL, but no limits. buildBounds then turns the limits into a map rectangle,
 * optionally stretched to include the device location.
 */
package unnamed;

import android.location.Location;

import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.LatLngBounds;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoverageRegion implements Serializable {

	private int id;
	private String name;
	private String country;
	private String language;

	private String validity;
	private boolean isDefault = false;
	private double minLatitude;
	private double minLongitude;
	private double maxLatitude;
	private double maxLongitude;
	private double displayCoverageDistance;
	private String sampleImageUrl;

	public void populateFromJson(JSONObject obj) {
		// A missing or non-numeric id becomes Integer.MIN_VALUE. Each other key is copied only
		// when present and not JSON null, so an absent key keeps the earlier value instead of
		// clearing it.
		this.setId(obj.optInt("id", Integer.MIN_VALUE));
		if (!obj.isNull("name")) {
			this.name = obj.optString("name", null);
		}
		if (!obj.isNull("isValid")) {
			this.validity = obj.optString("isValid", null);
		}
		if (!obj.isNull("country")) {
			this.country = obj.optString("country", null);
		}
		if (!obj.isNull("language")) {
			this.language = obj.optString("language", null);
		}
		if (!obj.isNull("default")) {
			this.isDefault = obj.optBoolean("default", false);
		}
		if (!obj.isNull("hackLicenseSampleImageURL")) {
			this.sampleImageUrl = obj.optString("hackLicenseSampleImageURL");
		}
	}

	public LatLngBounds buildBounds(Location currentLocation) {

		// The builder yields the smallest box holding every included point. With limits (10, 20)
		// to (11, 21) and a location at (12, 20.5), the box reaches latitude 12. With a null
		// location, only the two corners count. Before any limits are set all four are 0, so both
		// corners sit at (0, 0).
		LatLngBounds bounds = currentLocation != null ?
				LatLngBounds.builder()
						.include(new LatLng(minLatitude, minLongitude))
						.include(new LatLng(maxLatitude, maxLongitude))
						.include(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()))
						.build() :
				LatLngBounds.builder()
						.include(new LatLng(minLatitude, minLongitude))
						.include(new LatLng(maxLatitude, maxLongitude))
						.build();


		return bounds;
	}

	public String getSampleImageUrl() {
		return sampleImageUrl;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public double getMinLatitude() {
		return minLatitude;
	}

	public void setMinLatitude(double minLatitude) {
		this.minLatitude = minLatitude;
	}

	public double getMinLongitude() {
		return minLongitude;
	}

	public void setMinLongitude(double minLongitude) {
		this.minLongitude = minLongitude;
	}

	public double getMaxLatitude() {
		return maxLatitude;
	}

	public void setMaxLatitude(double maxLatitude) {
		this.maxLatitude = maxLatitude;
	}

	public double getMaxLongitude() {
		return maxLongitude;
	}

	public void setMaxLongitude(double maxLongitude) {
		this.maxLongitude = maxLongitude;
	}

	public void setDisplayCoverageDistance(double displayCoverageDistance) {
		this.displayCoverageDistance = displayCoverageDistance;
	}

	/**
	 * The id falls back to Integer.MIN_VALUE. The limits and display distance use optDouble with
	 * no fallback, so a missing key leaves NaN.
	 */
	public static CoverageRegion fromJson(JSONObject dataJsonObj) throws JSONException {
		CoverageRegion area = new CoverageRegion();
		area.setId(dataJsonObj.optInt("id", Integer.MIN_VALUE));
		if (!dataJsonObj.isNull("name")) {
			area.setName(dataJsonObj.optString("name", null));
		}
		if (!dataJsonObj.isNull("isValid")) {
			area.setValidity(dataJsonObj.optString("isValid", null));
		}
		if (!dataJsonObj.isNull("country")) {
			area.setCountry(dataJsonObj.optString("country", null));
		}
		if (!dataJsonObj.isNull("language")) {
			area.language = dataJsonObj.optString("language", null);
		}
		area.setMinLatitude(dataJsonObj.optDouble("minLatitude"));
		area.setMinLongitude(dataJsonObj.optDouble("minLongitude"));
		area.setMaxLatitude(dataJsonObj.optDouble("maxLatitude"));
		area.setMaxLongitude(dataJsonObj.optDouble("maxLongitude"));
		area.setDisplayCoverageDistance(dataJsonObj.optDouble("displayCoverageDistance"));

		// Each translation with a non-null name or language overwrites the top-level value, so the
		// last such entry in the array wins. getJSONArray throws JSONException for a non-array
		// value, and getJSONObject does the same for a non-object element.
		if (!dataJsonObj.isNull("translations")) {
			JSONArray translationsArr = dataJsonObj.getJSONArray("translations");
			for (int j = 0; j < translationsArr.length(); j++) {
				JSONObject translationJsonObj = translationsArr.getJSONObject(j);
				new CoverageRegionTranslation();
				if (!translationJsonObj.isNull("name")) {
					area.setName(translationJsonObj.optString("name", null));
				}
				if (!translationJsonObj.isNull("language")) {
					area.language = translationJsonObj.optString("language", null);
				}
			}
		}
		return area;
	}
	}
