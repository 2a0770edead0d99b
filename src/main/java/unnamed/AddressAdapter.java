/*
 * Supplies geocoded address suggestions to an auto-complete list. AddressFilter calls
 * searchAddresses on the filter's worker thread with the typed text. That method asks a Geocoder
 * for up to five matches, limited to a box around the last passive location when one is known, and
 * keeps the last non-empty result in cachedAddresses. publishResults then puts that list into the
 * addresses field, which getCount, getItem and getView read, so the rows only change after
 * filtering completes.
 */
package unnamed;

import com.evdatia.driver.R;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class AddressAdapter extends ArrayAdapter implements Filterable {
    /**
     * Field initializers run after the ArrayAdapter constructor, so getContext() already returns
     * the context passed in.
     */
    private LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);

    /**
     * Overridden so the widget reads from the addresses list rather than ArrayAdapter's own
     * storage, which this class does not fill.
     */
    @Override
    public Object getItem(int position) {
        return getAddress(position);
    }

    /**
     * Returned for empty input and whenever a search finds nothing, so the list keeps its previous
     * suggestions instead of going blank.
     */
    private ArrayList<Address> cachedAddresses = new ArrayList<Address>();
    /**
     * Package-private so AddressFilter.publishResults can replace it; it is swapped, not mutated,
     * and may be the same object as cachedAddresses.
     */
    ArrayList<Address> addresses = new ArrayList<Address>();

    public AddressAdapter(Context context) {
        super(context, R.layout.address_item);
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    public Address getAddress(int position) {
        return addresses.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when given; the cast below assumes the root of address_item is a
        // TextView.
        View v = convertView;

        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.address_item, null);
        }

        String addressText = formatAddress(addresses.get(position));

        ((TextView) v).setText(addressText);

        return v;
    }

    /**
     * The second line is added only when the max index is at least 1, i.e. at least two lines
     * exist. Null gives "".
     */
    private static String formatAddress(Address address) {
        String addressText;
        if (address == null) addressText = "";
        else {
            addressText = address.getAddressLine(0);

            if (address.getMaxAddressLineIndex() >= 1) addressText += ", " + address.getAddressLine(1);
        }
        return addressText;
    }

    static String getFirstLine(Address address) {
        return address == null ? "" : address.getAddressLine(0);
    }

    @Override
    public Filter getFilter() {
        return new AddressFilter(this);
    }

    /**
     * Blocks on the Geocoder lookup. Example: a last location at 40.0, 20.0 limits results to
     * latitudes 39.8 to 40.2 and longitudes 19.8 to 20.2.
     */
    ArrayList<Address> searchAddresses(String s) {
        if (s.isEmpty()) return cachedAddresses;

        ArrayList<Address> addresses = new ArrayList<>();
        ArrayList<Address> resultAddresses;

        Geocoder geoCoder = new Geocoder(getContext(), Locale.getDefault());

        try {
            // The passive provider only reports a fix that was already obtained; null sends the
            // search down the unbounded branch.
            final Location oldLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            if (oldLocation != null) {
                resultAddresses = (ArrayList<Address>) geoCoder.getFromLocationName(s, 5, oldLocation.getLatitude() - 0.2, oldLocation.getLongitude() - 0.2, oldLocation.getLatitude() + 0.2, oldLocation.getLongitude() + 0.2);

                if (resultAddresses != null) addresses = wrapAddresses(resultAddresses);
            } else {
                addresses = (ArrayList<Address>) geoCoder.getFromLocationName(s, 5);
            }
        } catch (IOException e) {
            // On an IOException addresses stays the empty list, so the cached list is returned.
            e.printStackTrace();
        }

        // the geocoder may return null when nothing matches
        if (addresses != null && addresses.size() > 0) cachedAddresses = addresses;

        return cachedAddresses;
    }

    private ArrayList<Address> wrapAddresses(ArrayList<Address> addresses) {
        return addresses;
    }

}
