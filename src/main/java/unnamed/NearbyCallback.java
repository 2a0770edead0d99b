/*
 * Handles the reply to requestNearby. Both success and failure call onNearbyAck, so the ride moves
 * to NEARBY locally even when the server report fails.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.util.Log;

import java.util.Map;

class NearbyCallback implements RequestCallback{
	final DispatchController controller;

	NearbyCallback(DispatchController dispatchController){
		controller = dispatchController;
	}

	@Override
	public void onSuccess(Object response, int statusCode, Map<String,String> headers){
		controller.onNearbyAck();
	}

	@Override
	public void onError(VolleyError request, Destination destination, Map<String, String> headers) {
		// make sure we get out a status
		Log.e(DispatchController.TAG, "Dispatch nearby failed. Status Code: " + destination.getPriority());
		controller.onNearbyAck();
	}

}
