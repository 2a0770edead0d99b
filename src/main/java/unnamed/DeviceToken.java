/*
 * Holds an operating-system label and a token. populateFromJson copies each key only when present
 * and not JSON null, leaving earlier values otherwise.
 */
package unnamed;

import org.json.JSONObject;

public class DeviceToken {
	private String os;
	private String token;

	public void setOs(String os) {
		this.os = os;

	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;

	}

	public void populateFromJson(JSONObject obj) {
		if (!obj.isNull("os")) {
			this.setOs(obj.optString("os"));
		}
		if (!obj.isNull("token")) {
			this.setToken(obj.optString("token"));
		}
	}

}
