package unnamed;

import com.evdatia.driver.activities.HackLicenceActivity;

public class HackLicenceLoadListener
    implements pg
{

    public HackLicenceLoadListener(HackLicenceActivity hacklicenceactivity)
    {
        activity = hacklicenceactivity;
    }

    @Override
    public void a(pm apirequest)
    {
        // An SSL protocol error retries the same image URL; other failures hide the loading view
        // and cancel, when that view exists.
        if(NetworkErrorHandler.isSslProtocolError(apirequest))
            HackLicenceActivity.startPhotoLoad(activity, HackLicenceActivity.getImageUrl(activity));
        else
        if(HackLicenceActivity.getLoadingView(activity) != null)
        {
            HackLicenceActivity.getLoadingView(activity).setVisibility(8);
            HackLicenceActivity.triggerCancel(activity);
            return;
        }
    }

    final HackLicenceActivity activity;
}
