/*
 * Dismiss listener that clears the registration activity's active dialog only when the dismissed
 * dialog is the one recorded, compared by reference. A different recorded dialog is kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.evdatia.driver.activities.RegistrationActivity;

public class DialogDismissListener
  implements android.content.DialogInterface.OnDismissListener
{

  public DialogDismissListener(RegistrationActivity activity)
  {
    this.activity = activity;
  }

  public void onDismiss(DialogInterface dialogInterface)
  {
    if(RegistrationActivity.getActiveDialog(this.activity) == dialogInterface)
      RegistrationActivity.setActiveDialog(this.activity, null);
  }

  final RegistrationActivity activity;
}
