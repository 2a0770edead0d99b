/*
 * Gives Volley's ImageLoader a cache that keeps nothing: getBitmap always returns null and
 * putBitmap drops the bitmap, so every lookup misses and ImageLoader issues a request.
 */
package unnamed;

import com.android.volley.toolbox.ImageLoader;
import android.graphics.Bitmap;

import com.evdatia.driver.activities.HackLicenceActivity;

public class HackLicenceImageCache
    implements ImageLoader.ImageCache
{

    public HackLicenceImageCache(HackLicenceActivity hacklicenceactivity)
    {
        activity = hacklicenceactivity;
    }

    @Override
    public Bitmap getBitmap(String s)
    {
        return null;
    }

    @Override
    public void putBitmap(String s, Bitmap bitmap)
    {
    }

    final HackLicenceActivity activity;
}
