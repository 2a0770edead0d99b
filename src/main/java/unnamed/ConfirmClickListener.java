package unnamed;

import android.view.View;

import com.evdatia.common.views.notificationbar.ConfirmationNotificationBar;

/** Confirm button of the bar: disabled until the next show(), then the bar's listener is told. */
public class ConfirmClickListener implements View.OnClickListener {
    final ConfirmationNotificationBar bar;

    public ConfirmClickListener(ConfirmationNotificationBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        view.setEnabled(false);
        ConfirmationNotificationBar.notifyConfirmed(bar);
    }
}
