/*
 * Logs the message to Tracker, then shows a ProgressDialog with no cancel listener and returns it
 * so the caller can dismiss it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogHelper
{
  public static ProgressDialog showProgress(final Context context, final CharSequence title, final CharSequence message, final boolean indeterminate, final boolean cancelable)
  {
    Tracker.getInstance().logMessage(message);
    return ProgressDialog.show(context, title, message, indeterminate, cancelable, null);
  }
}
