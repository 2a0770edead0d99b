package unnamed;

import com.evdatia.driver.views.DriverToolBar;

/** UI thread: first pickup line = pickup address, followed by the ETA when it is to be shown. */
public class SetEtaVisibleRunnable implements Runnable {
    final DriverToolBar toolBar;
    final boolean visible;

    public SetEtaVisibleRunnable(DriverToolBar toolBar, boolean visible) {
        this.toolBar = toolBar;
        this.visible = visible;
    }

    @Override
    public void run() {
        String address = DriverToolBar.getPickupAddress(toolBar), eta = DriverToolBar.getEtaText(toolBar);
        if (address == null) address = "";
        boolean withEta = visible && eta != null && !eta.isEmpty();
        toolBar.mPickupAddressLine1TextView.setText(withEta ? address + " (" + eta + ")" : address);
    }
}
