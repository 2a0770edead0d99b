/*
 * Copies a JSONArray of strings into a Bundle as a String ArrayList; writing into JSON is always
 * refused with IllegalArgumentException.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class JsonArrayValuePutter implements BundleJsonPutter {

	@Override
	public void putIntoBundle(final Bundle bundleToPutInto, final String key,
			final Object valueToPut) throws JSONException {
		final JSONArray jsonArray = (JSONArray) valueToPut;
		final ArrayList<String> arrayList = new ArrayList<String>();
		// An empty array stores an empty list under the key.
		if (jsonArray.length() == 0) {
			bundleToPutInto.putStringArrayList(key, arrayList);
		} else {
			for (int index = 0; index < jsonArray.length(); index++) {
				final Object valueAtIndex = jsonArray.get(index);

				if (valueAtIndex instanceof String) {
					arrayList.add((String) valueAtIndex);
				} else {
					// Any non-string element aborts the whole put. For ["a", 1] the error is
					// thrown at index 1, and the Bundle never receives the key, because the list
					// is stored only after the loop.
					throw new IllegalArgumentException(
							"Unexpected type in an array: "
									+ valueAtIndex.getClass());
				}
			}

			bundleToPutInto.putStringArrayList(key, arrayList);
		}
	}

	@Override
	public void putIntoJson(final JSONObject jsonObjectToPutInto,
			final String key, final Object valueToPut) {
		throw new IllegalArgumentException(
				"JSONArray's are not supported in bundles.");
	}

}
