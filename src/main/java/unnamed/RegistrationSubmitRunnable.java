/*
 * Reads the alternate phone number and rejects it if empty; otherwise shows a progress dialog and
 * sends the number with the fixed country string "US".
 */
package unnamed;

import com.evdatia.driver.activities.BaseRegistrationActivity;

public class RegistrationSubmitRunnable
    implements Runnable
{

    public RegistrationSubmitRunnable(BaseRegistrationActivity baseregistrationactivity)
    {
        activity = baseregistrationactivity;
    }

    @Override
    public void run()
    {
        // The number is stored on the activity before validation, so even an empty value replaces
        // the previous one.
        activity.phoneNumber = activity.alternatePhoneEdit.getText().toString();
        if(activity.phoneNumber == null || activity.phoneNumber.length() == 0)
        {
            activity.showDialog(activity.getString(0x7f0800f3), activity.getString(0x7f08019c), activity.getString(0x7f0800d3), null, 0);
            return;
        }
        // Dismissing any earlier progress dialog first stops a repeated submit from leaving an
        // older one on screen.
        if(activity.progressDialog != null)
            activity.progressDialog.dismiss();
        activity.progressDialog = ProgressDialogHelper.showProgress(activity, "", activity.getString(0x7f08019e), true, false);
        BaseRegistrationActivity.sendRequestFrom(activity, activity.phoneNumber, "US");
    }

    final BaseRegistrationActivity activity;
}
