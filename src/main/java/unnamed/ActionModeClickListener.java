/*
 * Ends the action mode through the handler on every click, whichever view was clicked.
 */
package unnamed;

import android.support.v7.internal.widget.ActionBarContextView;
import android.view.View;

public class ActionModeClickListener implements View.OnClickListener{
    final ActionBarContextView view;
    final ActionModeHandler handler;

    public ActionModeClickListener(ActionBarContextView actionBarView, ActionModeHandler actionHandler){
        view = actionBarView;
        handler = actionHandler;
    }

    @Override
    public void onClick(View view){
        handler.finishActionMode();
    }
}
