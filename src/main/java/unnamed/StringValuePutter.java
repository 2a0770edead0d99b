/*
 * Stores a string under the key unchanged in a Bundle or a JSONObject; the Bundle path casts to
 * String, so another type throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

final class StringValuePutter implements BundleJsonPutter {

	@Override
	public void putIntoBundle(final Bundle bundleToPutInto, final String key,
			final Object valueToPut) {
		bundleToPutInto.putString(key, (String) valueToPut);
	}

	@Override
	public void putIntoJson(final JSONObject jsonObjectToPutInto,
			final String key, final Object valueToPut) throws JSONException {
		jsonObjectToPutInto.put(key, valueToPut);
	}

}
