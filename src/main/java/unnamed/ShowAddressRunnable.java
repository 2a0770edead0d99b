/*
 * Fills the toolbar's two pickup lines from a title and a text, either of which may be null.
 */
package unnamed;

import android.view.View;

import com.evdatia.driver.views.DriverToolBar;

/** UI thread: shows a geocoded pickup (address line, then the locality on the second line). */
public class ShowAddressRunnable implements Runnable {
    final DriverToolBar toolBar;
    final String title;
    final String text;

    public ShowAddressRunnable(DriverToolBar toolBar, String title, String text) {
        this.toolBar = toolBar;
        this.title = title;
        this.text = text;
    }

    @Override
    public void run() {
        // Line one prefers the text, then the title, then an empty string. Line two is set only
        // when both exist, for example text "Main St 5" with title "Springfield".
        toolBar.showPickupAddressText(text != null ? text : title != null ? title : "", true);
        if (text != null && title != null) {
            toolBar.mPickupAddressLine2TextView.setText(title);
            toolBar.mPickupAddressLine2TextView.setVisibility(View.VISIBLE);
        }
    }
}
