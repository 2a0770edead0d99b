/*
 * Handles taps in HackLicenceActivity's city choice dialog, where one position, index, triggers a
 * refresh and every other position picks a city.
 */
package unnamed;

import android.content.DialogInterface;

import com.evdatia.driver.activities.HackLicenceActivity;

public class HackLicenceDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public HackLicenceDialogClickListener(HackLicenceActivity hacklicenceactivity, int i)
    {
        activity = hacklicenceactivity;
        index = i;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // The index test comes before the city list: with index 3 and three cities, taps 0 to 2
        // select a city, tap 3 runs HackLicenceRefreshRunnable on the UI thread, and a position
        // past the list does nothing.
        if(i == index)
            activity.runOnUiThread(new HackLicenceRefreshRunnable(this));
        else
        if(HackLicenceActivity.getCities(activity) != null && HackLicenceActivity.getCities(activity).size() > i)
        {
            HackLicenceActivity.selectCity(activity, (CoverageRegion)HackLicenceActivity.getCities(activity).get(i), i);
        }
    }

    final HackLicenceActivity activity;
    final int index;
}
