/*
 * Turns a tap in the cab list into the activity's result: the Integer stored at the tapped
 * position is returned under "parameter1" with result code -1 (Activity.RESULT_OK), and the list
 * screen closes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evdatia.driver.activities.CabListActivity;

public class CabListItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    public CabListItemClickListener(CabListActivity cablistactivity)
    {
        activity = cablistactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        i = (Integer)CabListActivity.getCabListView(activity).getItemAtPosition(i);
        Intent intent = new Intent();
        intent.putExtra("parameter1", i);
        activity.setResult(-1, intent);
        activity.finish();
    }

    final CabListActivity activity;
}
