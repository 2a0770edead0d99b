/*
 * A RequestCallback whose success and error methods do nothing with the result, status, error or
 * headers they receive; it holds the DispatchController given to its constructor.
 */
package unnamed;

import com.android.volley.VolleyError;
import java.util.Map;

/*
 * Callback adapter.
 */
class CallbackAdapter implements RequestCallback {
    final DispatchController dispatchController;

    CallbackAdapter(DispatchController newDispatchController) {
        dispatchController = newDispatchController;
    }

    @Override
    public void onSuccess(Object result, int statusCode,
            Map<String, String> headers) {

    }

    @Override
    public void onError(VolleyError request, Destination destination,
            Map<String, String> headers) {

    }
}
