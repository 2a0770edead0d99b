/*
 * Forwards a click to EvdaTiaDialog.onNegativeButtonClicked(). The DebouncingOnClickListener base
 * ignores clicks that arrive before it re-enables itself, and only then calls doClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.evdatia.driver.views.EvdaTiaDialog;
import com.evdatia.driver.views.EvdaTiaDialog$$ViewBinder;

public class EvdaTiaDialogNegativeListener extends DebouncingOnClickListener {
  final EvdaTiaDialog$$ViewBinder binder;
  final EvdaTiaDialog dialog;

  public EvdaTiaDialogNegativeListener(EvdaTiaDialog$$ViewBinder binder, EvdaTiaDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onNegativeButtonClicked();
  }
}
