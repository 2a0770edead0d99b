/*
 * Puts a downloaded bitmap into HackLicenceActivity's preview image and hides its loading view.
 */
package unnamed;

import com.android.volley.Response;
import android.graphics.Bitmap;
import android.view.View;

import com.evdatia.driver.activities.HackLicenceActivity;

public class HackLicenceImageListener
    implements Response.Listener<Bitmap>
{

    public HackLicenceImageListener(HackLicenceActivity hacklicenceactivity)
    {
        activity = hacklicenceactivity;
    }

    @Override
    public void onResponse(Bitmap bitmap)
    {
        // Nothing happens when the preview view is null; when the preview exists, the loading view
        // is used without a null check.
        if(HackLicenceActivity.getPreviewImageView(activity) != null)
        {
            HackLicenceActivity.getPreviewImageView(activity).setImageBitmap(bitmap);
            HackLicenceActivity.getLoadingView(activity).setVisibility(View.GONE);
        }
    }

    final HackLicenceActivity activity;
}
