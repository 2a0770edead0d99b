/*
 * Runs the adapter's search in performFiltering and hands the result list back in publishResults,
 * which installs it as the adapter's addresses and notifies the adapter's observers.
 */
package unnamed;

import android.location.Address;
import android.widget.Filter;

import java.util.ArrayList;

class AddressFilter extends Filter {
    final AddressAdapter adapter;

    AddressFilter(AddressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResult = new FilterResults();

        // A null constraint leaves values null, so publishResults keeps the current list and
        // invalidates the views.
        if (constraint != null) {
            filterResult.values = adapter.searchAddresses(constraint.toString());
        }
        return filterResult;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        if (results != null && results.values != null) {
            adapter.addresses = (ArrayList<Address>) results.values;
            // count is set here so it matches the list just installed; an empty list leads to
            // notifyDataSetInvalidated.
            results.count = adapter.addresses.size();
        }
        if (results != null && results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return AddressAdapter.getFirstLine((Address) resultValue);
    }
}
