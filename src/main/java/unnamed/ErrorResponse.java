/*
 * Reads an error reply from JSON into an id, a message, a title and an optional CoverageRegion,
 * which callers then get back through the getters.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorResponse {
	private int errorId;
	private String message;
	private String title;
	private CoverageRegion info;
	
	public void populateFromJson(JSONObject obj) {
		if(obj != null){
			// errorId becomes Integer.MIN_VALUE when it is absent or not a number. optString
			// without a fallback gives an empty string for a missing message or title.
			setErrorId(obj.optInt("errorId", Integer.MIN_VALUE));
			setMessage(obj.optString("message"));
			setTitle(obj.optString("title"));
			JSONObject infoObj = obj.optJSONObject("info");
			if(infoObj != null){
				try {
					info = CoverageRegion.fromJson(infoObj);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				info = null;
			}
		}
	}
	
	public void setErrorId(int errorId) {
		this.errorId = errorId;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	
	public CoverageRegion getInfo(){
		return info;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
