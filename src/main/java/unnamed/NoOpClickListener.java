/*
 * Click handler that keeps a main activity reference and does nothing when clicked, so a tap on
 * its view triggers no action.
 */
package unnamed;

import android.view.View;

import com.evdatia.driver.activities.MainActivity;

public class NoOpClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    public NoOpClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(final View view) {
    }
}
