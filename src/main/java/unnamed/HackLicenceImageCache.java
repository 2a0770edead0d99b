package unnamed;

import android.graphics.Bitmap;

import com.evdatia.driver.activities.HackLicenceActivity;

public class HackLicenceImageCache
    implements qi
{

    public HackLicenceImageCache(HackLicenceActivity hacklicenceactivity)
    {
        activity = hacklicenceactivity;
    }

    @Override
    public Bitmap a(String s)
    {
        // Always returns null, and the put below discards the bitmap, so nothing is cached.
        return null;
    }

    @Override
    public void a(String s, Bitmap bitmap)
    {
    }

    final HackLicenceActivity activity;
}
