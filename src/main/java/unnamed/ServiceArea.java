/*
 * Holds a named rectangular region read from JSON, with error title and message keys, and turns
 * its corner coordinates into a LatLngBounds. The class implements Serializable.
 */
package unnamed;

import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.LatLngBounds;

import java.io.Serializable;

import org.json.JSONObject;

public class ServiceArea implements Serializable {
	private double minLatitude;
	private double maxLatitude;
	private double minLongitude;
	private double maxLongitude;
	private String name;
	private int regionId;
	private String errorTitleKey;
	private String errorMessageKey;
	
	

	public void populateFromJson(JSONObject obj) {
		// A missing id becomes 0 and missing coordinates become 0.0, so an object with no
		// coordinates gives bounds at the single point (0, 0).
		regionId = obj.optInt("id", 0);
		setName(obj.optString("name", null));
		
		minLatitude = obj.optDouble("minLatitude", 0);
		maxLatitude = obj.optDouble("maxLatitude", 0);
		minLongitude = obj.optDouble("minLongitude", 0);
		maxLongitude = obj.optDouble("maxLongitude", 0);

		// The error keys are null when they are absent.
		errorTitleKey = obj.optString("errorTitleKey", null);
		errorMessageKey = obj.optString("errorMessageKey", null);
	}

	/**
	 * Rebuilds the bounds from the two stored corners on each call. For example, latitudes 10 to
	 * 20 and longitudes 30 to 40 give a southwest corner of (10, 30) and a northeast corner of
	 * (20, 40).
	 */
	public LatLngBounds getBounds() {
		LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
		boundsBuilder.include(new LatLng(minLatitude, minLongitude)); //The Southwest vertex
		boundsBuilder.include(new LatLng(maxLatitude, maxLongitude)); //The Northeast vertex
		return boundsBuilder.build();
	}

	public String getErrorTitleKey() {
		return errorTitleKey;
	}

	public String getErrorMessageKey() {
		return errorMessageKey;
	}

	public void setName(String name) {
		this.name = name;
	}
}
