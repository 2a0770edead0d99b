/*
 * Holds a description of an app release and fills it from JSON. Each key is read only when present
 * and not JSON null, so absent keys keep their prior values.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionInfo {
	private String os;
	private int appType;
	private String marketingVersion;
	/**
	 * Boxed, so it stays null until a technicalVersion is read.
	 */
	private Long technicalVersion;
	private boolean mandatory;
	private boolean visible;

	public void setOs(String os) {
		this.os = os;
	}

	public void setAppType(int appType) {
		this.appType = appType;
	}

	public void setMarketingVersion(String marketingVersion) {
		this.marketingVersion = marketingVersion;
	}

	public void setTechnicalVersion(Long technicalVersion) {
		this.technicalVersion = technicalVersion;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * Uses the strict getters, so a present value of the wrong type, such as appType "abc", throws
	 * JSONException. Fields read before the throw keep their new values.
	 */
	public void populateFromJson(JSONObject obj) throws JSONException {
		if (!obj.isNull("os")) {
			this.setOs(obj.getString("os"));
		}
		if (!obj.isNull("appType")) {
			this.setAppType(obj.getInt("appType"));
		}
		if (!obj.isNull("marketingVersion")) {
			this.setMarketingVersion(obj.getString("marketingVersion"));
		}
		if (!obj.isNull("technicalVersion")) {
			this.setTechnicalVersion(obj.getLong("technicalVersion"));
		}
		if (!obj.isNull("isMandatory")) {
			this.setMandatory(obj.getBoolean("isMandatory"));
		}
		if (!obj.isNull("isVisible")) {
			this.setVisible(obj.getBoolean("isVisible"));
		}
	}
	
}
