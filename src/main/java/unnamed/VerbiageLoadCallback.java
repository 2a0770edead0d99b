/*
 * Puts a fetched verbiage map into the store's field and saves it to the cache. Results of any
 * other type, and all errors, leave the current verbiage in place.
 */
package unnamed;

import com.android.volley.VolleyError;
import java.util.HashMap;
import java.util.Map;

class VerbiageLoadCallback implements RequestCallback {
    final VerbiageStore store;

    VerbiageLoadCallback(VerbiageStore store) {
      this.store = store;
    }

    @Override
    public void onSuccess(Object results, int status, Map<String, String> headers) {
        if (results instanceof HashMap) {
            store.verbiage = (HashMap<String, String>) results;
            store.saveVerbiage(store.verbiage);
        }
    }

    @Override
    public void onError(VolleyError request, Destination statusCode, Map<String, String> headers) {
    }
}
