/*
 * Click handler for the PIN dialog. It reads the PIN from the activity's pin input and the text of
 * the given field. Only when that text passes the email check does it submit both, dismiss the
 * dialog and clear the active dialog if it is still this one. Invalid text leaves the dialog open
 * and shows an error toast.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evdatia.driver.R;
import com.evdatia.driver.activities.RegistrationActivity;

public class PinVerifyClickListener
  implements android.view.View.OnClickListener
{

  public PinVerifyClickListener(RegistrationActivity activity, TextView nameField, android.app.AlertDialog dialog)
  {
    this.activity = activity;
    this.nameField = nameField;
    this.dialog = dialog;
  }

  public void onClick(View view)
  {
    String enteredName = nameField.getText().toString();
    String pin = this.activity.pinInput.getText().toString();
    if(EmailValidator.isValid(enteredName))
    {
      RegistrationActivity.submitSubscription(this.activity, pin, enteredName);
      dialog.dismiss();
      if(RegistrationActivity.getActiveDialog(this.activity) == dialog)
        RegistrationActivity.setActiveDialog(this.activity, null);
    } else
    {
      Toast.makeText(this.activity, R.string.error_invalid_email1, 1).show();
    }
  }

  final RegistrationActivity activity;
  final TextView nameField;
  final android.app.AlertDialog dialog;
}
