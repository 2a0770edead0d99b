/*
 * Forwards a click to EvdaTiaWelcomeDialog.onTutorialButtonClicked(). The
 * DebouncingOnClickListener base ignores clicks that arrive before it re-enables itself, and only
 * then calls doClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evdatia.driver.views.EvdaTiaWelcomeDialog;
import com.evdatia.driver.views.EvdaTiaWelcomeDialog$$ViewBinder;

public class EvdaTiaWelcomeTutorialListener extends DebouncingOnClickListener {
  final EvdaTiaWelcomeDialog$$ViewBinder binder;
  final EvdaTiaWelcomeDialog dialog;

  public EvdaTiaWelcomeTutorialListener(EvdaTiaWelcomeDialog$$ViewBinder binder, EvdaTiaWelcomeDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onTutorialButtonClicked();
  }
}
