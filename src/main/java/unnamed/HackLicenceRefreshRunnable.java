/*
 * Calls HackLicenceActivity.subscribe for the activity of the click listener that created it;
 * HackLicenceDialogClickListener posts it with runOnUiThread, so subscribe runs on the UI thread.
 */
package unnamed;

import com.evdatia.driver.activities.HackLicenceActivity;

class HackLicenceRefreshRunnable
    implements Runnable
{

    HackLicenceRefreshRunnable(HackLicenceDialogClickListener hacklicencedialogclicklistener)
    {
        listener = hacklicencedialogclicklistener;
    }

    @Override
    public void run()
    {
        HackLicenceActivity.subscribe(listener.activity);
    }

    final HackLicenceDialogClickListener listener;
}
