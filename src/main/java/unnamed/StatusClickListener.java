/*
 * Click handler that calls MainActivity.resetOutOfServiceArea on its activity each time the view
 * is tapped.
 */
package unnamed;

import android.view.View;

import com.evdatia.driver.activities.MainActivity;

public class StatusClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    public StatusClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        MainActivity.resetOutOfServiceArea(activity);
    }
}
