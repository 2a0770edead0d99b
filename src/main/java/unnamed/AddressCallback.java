/*
 * Receives the result of the createTrip request that DispatchController.onAddressSelected sends
 * when a destination is chosen. On success it writes the address line and the Address coordinates
 * into the current dispatch. On failure it writes the display line and the coordinates captured
 * when the request was made. Both paths call notifyStatus so listeners see the destination.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.location.Address;

import java.util.Map;

class AddressCallback implements RequestCallback{
	final DispatchController controller;
	final String addressLine;
	final Address address;
	final String displayLine;
	final double latitude;
	final double longitude;

	AddressCallback(DispatchController dispatchController, String addressLineValue, Address addressValue, String displayLineValue, double latitudeValue, double longitudeValue){
		controller = dispatchController;
		addressLine = addressLineValue;
		address = addressValue;
		displayLine = displayLineValue;
		latitude = latitudeValue;
		longitude = longitudeValue;
	}

	@Override
	public void onSuccess(Object response, int statusCode, Map<String,String> headers){
		// Clearing pendingRequest leaves a later onAddressSelected with nothing to cancel.
		controller.pendingAddress = null;
		controller.pendingRequest = null;
		if (controller.dispatch != null) {
			// update the dispatch with the selected address
			controller.dispatch.setDestination(addressLine);
			controller.dispatch.setDestinationLatitude(address.getLatitude());
			controller.dispatch.setDestinationLongitude(address.getLongitude());

			// notify the UI that we've acquired a real address
			controller.notifyStatus();
		}
	}

	@Override
	public void onError(VolleyError request, Destination destination, Map<String, String> headers) {
		if (controller.dispatch != null)
			controller.dispatch.setDestination(addressLine);

        // This overwrites the destination set just above. In onAddressSelected both strings hold
        // the same first address line.
        if (controller.dispatch != null) {
			// fall back to the locally known address
			controller.dispatch.setDestination(displayLine);
			controller.dispatch.setDestinationLatitude(latitude);
			controller.dispatch.setDestinationLongitude(longitude);
        }

        // Unlike the success path, this runs even without a dispatch; notifyStatus itself posts
        // nothing when dispatch is null.
        controller.notifyStatus();

		// pendingAddress stays set on failure; only the request handle is dropped.
		controller.pendingRequest = null;
	}
}
