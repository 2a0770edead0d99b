/*
 * Clears HackLicenceActivity's stored city dialog when that dialog closes. The identity check
 * means that dismissing an older dialog never clears a newer one that has since replaced it in the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.evdatia.driver.activities.HackLicenceActivity;

public class HackLicenceDialogDismissListener
    implements android.content.DialogInterface.OnDismissListener
{

    public HackLicenceDialogDismissListener(HackLicenceActivity hacklicenceactivity)
    {
        activity = hacklicenceactivity;
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface)
    {
        if(HackLicenceActivity.getCityDialog(activity) == dialoginterface)
            HackLicenceActivity.setCityDialog(activity, (AlertDialog)null);
    }

    final HackLicenceActivity activity;
}
