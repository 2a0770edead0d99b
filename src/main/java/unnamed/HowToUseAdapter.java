/*
 * Backs the help list in HowToUseActivity with a fixed array of two entries, each a label and the
 * Intent to launch. The entries are built once in the constructor, getView fills in only the
 * label, and HowToUseItemClickListener starts an entry's Intent when it is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdatia.driver.activities.HowToUseActivity;
import com.evdatia.driver.activities.QuickGuideActivity;
import com.evdatia.driver.activities.TutorialVideoActivity;

public class HowToUseAdapter extends BaseAdapter
{

    /**
     * The click listener argument is not stored; the private constructor does all setup.
     */
    public HowToUseAdapter(HowToUseActivity howtouseactivity, HowToUseItemClickListener howtouseitemclicklistener)
    {
        this(howtouseactivity);
    }

    @Override
    public Object getItem(int i)
    {
        return getEntry(i);
    }

    private HowToUseAdapter(HowToUseActivity howtouseactivity)
    {
        activity = howtouseactivity;
        // Both intents are created here, before any tap, from the activity passed at construction.
        Intent intent = TutorialVideoActivity.createIntentWithoutMain(howtouseactivity);
        Intent intent1 = QuickGuideActivity.createIntent(howtouseactivity);
        items = (new HowToUseItem[] {
            new HowToUseItem(this, howtouseactivity.getString(0x7f080103), intent), new HowToUseItem(this, howtouseactivity.getString(0x7f080104), intent1)
        });
    }

    @Override
    public int getCount()
    {
        return items.length;
    }

    public HowToUseItem getEntry(int i)
    {
        return items[i];
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        // A recycled row is reused as is; only a new row is inflated, and it is inflated without a
        // parent.
        if(view == null)
            view = activity.getLayoutInflater().inflate(0x7f030059, null);
        HowToUseItem item = getEntry(i);
        ((TextView)view.findViewById(0x1020014)).setText(item.label);
        return view;
    }

    final HowToUseActivity activity;
    private final HowToUseItem items[];
}
