/*
 * Receives the outcome of the customer list request for CustomerBaseActivity. A successful result,
 * expected to be an ArrayList, goes to displayCustomers; a failure shows a short toast and then
 * calls displayLoadError.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.widget.Toast;

import com.evdatia.driver.activities.CustomerBaseActivity;

import java.util.ArrayList;
import java.util.Map;

public class CustomerListCallback
    implements RequestCallback
{

    public CustomerListCallback(CustomerBaseActivity customerbaseactivity)
    {
        activity = customerbaseactivity;
    }

    @Override
    public void onSuccess(Object obj, int i, Map<String, String> map)
    {
        // The cast throws ClassCastException if the request delivers anything other than an
        // ArrayList.
        obj = (ArrayList)obj;
        CustomerBaseActivity.displayCustomers(activity, ((ArrayList) (obj)));
    }

    @Override
    public void onError(VolleyError apirequest, Destination destination, Map<String, String> map)
    {
        Toast.makeText(activity, activity.getString(0x7f080211), 0).show();
        CustomerBaseActivity.displayLoadError(activity);
    }

    final CustomerBaseActivity activity;
}
