/*
 * Handles the reply to a phone number registration request on BaseRegistrationActivity. Both paths
 * first close the activity's progress dialog, then either move on to one-time password entry or
 * show a dialog or error message chosen from the reply.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.evdatia.driver.activities.BaseRegistrationActivity;

import java.util.Map;

public class RegistrationResponseCallback
    implements RequestCallback
{

    public RegistrationResponseCallback(BaseRegistrationActivity baseregistrationactivity)
    {
        activity = baseregistrationactivity;
    }

    @Override
    public void onSuccess(Object obj, int i, Map<String, String> map)
    {
        if(activity.progressDialog != null)
            activity.progressDialog.dismiss();
        // Only 200 and 202 are acted on; any other success code just leaves the progress dialog
        // closed.
        if(i == 200 || i == 202)
        {
            obj = (LabelledCount)obj;
            // A count of -1 shows a type 4 dialog; otherwise the label goes to onPhoneSubmitted
            // before the one-time password screen opens.
            if(((LabelledCount) (obj)).getCount() == -1)
            {
                activity.showDialog(activity.getString(0x7f0800f3), activity.getString(0x7f08018c), activity.getString(0x7f080147), activity.getString(0x7f0800ef), 4);
            } else
            {
                activity.onPhoneSubmitted(((LabelledCount) (obj)).getLabel());
                BaseRegistrationActivity.openOneTimePassword(activity);
            }
        }
    }

    @Override
    public void onError(VolleyError apirequest, Destination destination, Map<String, String> map)
    {
        if(activity.progressDialog != null)
            activity.progressDialog.dismiss();
        // Every 400 case returns, so a 400 never reaches the checks below: 4005 shows a type 5
        // dialog with getStreet's server text, 4004 and 4008 show an inline message, and any other
        // sequence shows a connectivity error.
        if(destination.getPriority() == 400)
            switch(destination.getSequence())
            {
            default:
                BaseRegistrationActivity.showConnectivityError(activity);
                return;

            case 4005: 
                activity.showDialog(activity.getString(0x7f0800f3), destination.getStreet(), activity.getString(0x7f0800d3), activity.getString(0x7f0800ef), 5);
                return;

            case 4004: 
            case 4008: 
                activity.showErrorMessage(ErrorMessages.getErrorMessage(activity, destination.getSequence()));
                return;
            }
        // For the other codes, 404 gets a fixed one-button dialog, 401 goes to ErrorDialogHelper,
        // and anything else shows getStreet's text, or the fallback title string when that text is
        // null.
        if(destination.getPriority() == 404)
            activity.showDialog(activity.getString(0x7f0800ed), activity.getString(0x7f0801a1), activity.getString(0x7f080147), null, 0);
        else
        if(destination.getPriority() == 401)
            ErrorDialogHelper.handleResponse(activity, destination);
        else
            activity.showDialog(activity.getString(0x7f0800f3), destination.getStreet() != null ? destination.getStreet() : activity.getString(0x7f0800f3), activity.getString(0x7f080147), null, 0);
    }

    final BaseRegistrationActivity activity;
}
