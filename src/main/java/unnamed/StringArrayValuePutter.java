/*
 * Writes a String array into a JSONObject as a JSONArray in element order; the Bundle direction
 * always throws IllegalArgumentException.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StringArrayValuePutter implements BundleJsonPutter {

	@Override
	public void putIntoBundle(final Bundle bundleToPutInto, final String key,
			final Object valueToPut) {
		throw new IllegalArgumentException("Unexpected type from JSON");
	}

	@Override
	public void putIntoJson(final JSONObject jsonObjectToPutInto,
			final String key, final Object valueToPut) throws JSONException {
		final JSONArray jsonArray = new JSONArray();
		// A value that is not a String[] fails the cast; an empty array stores an empty JSONArray.
		for (final String value : (String[]) valueToPut) {
			jsonArray.put(value);
		}

		jsonObjectToPutInto.put(key, jsonArray);
	}

}
