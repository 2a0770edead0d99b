/*
 * Moves the quick guide pager forward by one page.
 */
package unnamed;

import android.view.View;

import com.evdatia.driver.activities.BaseQuickGuideActivity;

public class QuickGuideNextClickListener
    implements android.view.View.OnClickListener
{

    public QuickGuideNextClickListener(BaseQuickGuideActivity basequickguideactivity)
    {
        activity = basequickguideactivity;
    }

    @Override
    public void onClick(View view)
    {
        // The page count is initTrackers().length; with four pages, a click on page 3 does
        // nothing, so the pager never goes past the last page.
        if(BaseQuickGuideActivity.getViewPager(activity).getCurrentItem() != activity.initTrackers().length - 1)
            BaseQuickGuideActivity.getViewPager(activity).setCurrentItem(BaseQuickGuideActivity.getViewPager(activity).getCurrentItem() + 1);
    }

    final BaseQuickGuideActivity activity;
}
