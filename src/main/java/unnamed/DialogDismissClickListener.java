/*
 * Click handler that dismisses its dialog and then clears the activity's active-dialog slot, but
 * only if the slot still holds this same dialog by reference. A newer dialog recorded in the
 * meantime stays registered.
 */
package unnamed;

import android.view.View;

import com.evdatia.driver.activities.RegistrationActivity;

public class DialogDismissClickListener
  implements android.view.View.OnClickListener
{

  public DialogDismissClickListener(RegistrationActivity activity, android.app.AlertDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  public void onClick(View view)
  {
    dialog.dismiss();
    if(RegistrationActivity.getActiveDialog(this.activity) == dialog)
      RegistrationActivity.setActiveDialog(this.activity, null);
  }

  final RegistrationActivity activity;
  final android.app.AlertDialog dialog;
}
