/*
 * Runs on the thread started by reverseGeocodeAsync and turns a coordinate into an address for the
 * ride named by requestCode. It asks the platform Geocoder for one result and forwards it through
 * geocodeAddress. On an IOException it falls back to an HTTP lookup, whose GeocodeFallbackCallback
 * passes the result to geocodeAndSend.
 */
package unnamed;

import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

class ReverseGeocodeTask implements Runnable{
	final DispatchController controller;
	final double latitude;
	final double longitude;
	final int requestCode;

	ReverseGeocodeTask(DispatchController dispatchController, double latitudeValue, double longitudeValue, int requestCodeValue){
		controller = dispatchController;
		latitude = latitudeValue;
		longitude = longitudeValue;
		requestCode = requestCodeValue;
	}

	@Override
	public void run(){
		// The default locale sets the language of the returned address.
		Geocoder geocoder = new Geocoder(controller.app, Locale.getDefault());
		List<Address> list;

		try {
			list = geocoder.getFromLocation(latitude, longitude, 1);

			// With no result nothing is sent, and the HTTP fallback is not tried.
			if (list == null || list.size() <= 0) {
				return;
			}

			Address address = list.get(0);
			controller.geocodeAddress(address, requestCode);


		} catch (IOException e) {
			// fallback to using http
			Log.v("DriverToolBar", "geocoder failed, moving on to HTTP");

			// finish it up over http
			final GeocodeFallbackCallback fallback = new GeocodeFallbackCallback(this);
			controller.geocoder.fetchNearbyRides(fallback, latitude, longitude);
		}
	}
}
