/*
 * Writes one value under a key into either a Bundle or a JSONObject; implementations may refuse
 * either direction by throwing.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public interface BundleJsonPutter {
	public void putIntoBundle(Bundle bundleToPutInto, String key,
			Object valueToPut) throws JSONException;

	public void putIntoJson(JSONObject jsonObjectToPutInto, String key,
			Object valueToPut) throws JSONException;
}
