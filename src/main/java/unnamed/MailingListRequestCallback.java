/*
 * Routes both outcomes of the mailing list request to MailingListActivity.handleSubscribeResult as
 * one int: the status passed to onSuccess, or on error the Destination's priority value. That
 * handler therefore tells success from failure only by the number it receives.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.evdatia.driver.activities.MailingListActivity;

import java.util.Map;

public class MailingListRequestCallback
    implements RequestCallback
{

    public MailingListRequestCallback(MailingListActivity mailinglistactivity)
    {
        activity = mailinglistactivity;
    }

    @Override
    public void onSuccess(Object obj, int i, Map<String, String> map)
    {
        MailingListActivity.handleSubscribeResult(activity, i);
    }

    @Override
    public void onError(VolleyError apirequest, Destination destination, Map<String, String> map)
    {
        MailingListActivity.handleSubscribeResult(activity, destination.getPriority());
    }

    final MailingListActivity activity;
}
