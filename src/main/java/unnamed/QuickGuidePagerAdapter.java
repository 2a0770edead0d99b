/*
 * Supplies the quick guide pager with one fragment per layout id in the activity's initTrackers
 * array.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evdatia.driver.activities.BaseQuickGuideActivity;

public class QuickGuidePagerAdapter extends FragmentStatePagerAdapter
{

    public QuickGuidePagerAdapter(BaseQuickGuideActivity basequickguideactivity, FragmentManager fragmentmanager)
    {
        super(fragmentmanager);
        activity = basequickguideactivity;
    }

    @Override
    public Fragment getItem(int i)
    {
        // Each call builds a new fragment with the layout id at position i; getCount reads the
        // same array, so positions run from 0 to its length minus 1.
        QuickGuidePageFragment quickguidepagefragment = new QuickGuidePageFragment();
        quickguidepagefragment.setPageResource(activity.initTrackers()[i]);
        return quickguidepagefragment;
    }

    @Override
    public int getCount()
    {
        return activity.initTrackers().length;
    }

    final BaseQuickGuideActivity activity;
}
