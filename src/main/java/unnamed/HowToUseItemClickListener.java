/*
 * Starts the Intent of the tapped help entry. getItemAtPosition goes through the adapter's
 * getItem, so the list must be backed by a HowToUseAdapter or the cast fails.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.evdatia.driver.activities.HowToUseActivity;

public class HowToUseItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    public HowToUseItemClickListener(HowToUseActivity howtouseactivity)
    {
        activity = howtouseactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        HowToUseItem item = (HowToUseItem)adapterview.getItemAtPosition(i);
        activity.startActivity(item.intent);
    }

    final HowToUseActivity activity;
}
