/*
 * Links an address list's item clicks to the given DriverToolBar.
 */
package unnamed;

import android.location.Address;
import android.view.View;
import android.widget.AdapterView;

import com.evdatia.driver.views.DriverToolBar;

/** The chosen suggestion becomes the pending destination, which enables submit. */
public class AddressItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The toolbar whose pending destination gets set.
     */
    final DriverToolBar toolBar;

    public AddressItemClickListener(DriverToolBar toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition is cast to Address, so the list's adapter has to hold Address objects.
        DriverToolBar.setPendingDestination(toolBar, (Address) parent.getItemAtPosition(position));
    }
}
