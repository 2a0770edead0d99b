package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evdatia.driver.activities.HackLicenceActivity;

public class HackLicenceLoadListener
    implements Response.ErrorListener
{

    private boolean sslRetried;

    public HackLicenceLoadListener(HackLicenceActivity hacklicenceactivity)
    {
        activity = hacklicenceactivity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // An SSL protocol error retries the same image URL once; other failures hide the loading
        // view and cancel, when that view exists.
        if(NetworkErrorHandler.isSslProtocolError(error) && !sslRetried)
        {
            sslRetried = true;
            HackLicenceActivity.loadSamplePhoto(activity, HackLicenceActivity.getImageUrl(activity));
        }
        else
        if(HackLicenceActivity.getLoadingView(activity) != null)
        {
            HackLicenceActivity.getLoadingView(activity).setVisibility(View.GONE);
            HackLicenceActivity.failSamplePhoto(activity);
            return;
        }
    }

    final HackLicenceActivity activity;
}
