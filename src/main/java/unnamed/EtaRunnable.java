/*
 * Wraps updateEtaText in a Runnable; each run recomputes the text once, without rescheduling
 * itself.
 */
package unnamed;

import com.evdatia.driver.views.DriverToolBar;

/** Recomputes the toolbar's ETA text. */
public class EtaRunnable implements Runnable {
    final DriverToolBar toolBar;

    public EtaRunnable(DriverToolBar toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public void run() {
        toolBar.updateEtaText();
    }
}
