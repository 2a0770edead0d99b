/*
 * Moves the quick guide pager back by one page; on the first page, position 0, a click does
 * nothing, so the pager never goes below the start.
 */
package unnamed;

import android.view.View;

import com.evdatia.driver.activities.BaseQuickGuideActivity;

public class QuickGuidePrevClickListener
    implements android.view.View.OnClickListener
{

    public QuickGuidePrevClickListener(BaseQuickGuideActivity basequickguideactivity)
    {
        activity = basequickguideactivity;
    }

    @Override
    public void onClick(View view)
    {
        if(BaseQuickGuideActivity.getViewPager(activity).getCurrentItem() != 0)
            BaseQuickGuideActivity.getViewPager(activity).setCurrentItem(BaseQuickGuideActivity.getViewPager(activity).getCurrentItem() - 1);
    }

    final BaseQuickGuideActivity activity;
}
