/*
 * Ends the quick guide when its done button is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evdatia.driver.activities.BaseQuickGuideActivity;
import com.evdatia.driver.activities.MainActivity;

public class QuickGuideDoneClickListener
    implements android.view.View.OnClickListener
{

    public QuickGuideDoneClickListener(BaseQuickGuideActivity basequickguideactivity)
    {
        activity = basequickguideactivity;
    }

    @Override
    public void onClick(View view)
    {
        // The tour is tracked, with the current page and whether it is the last one, only when a
        // session manager is present.
        if(BaseQuickGuideActivity.getSessionManager(activity) != null)
            BaseQuickGuideActivity.getSessionManagerField(activity).trackTourTaken(BaseQuickGuideActivity.getCurrentPage(activity), BaseQuickGuideActivity.isLastPage(activity));
        // If checkNotAppLaunch holds, the guide just closes; otherwise MainActivity starts with
        // extra "parameter1" set to 56 and then the guide finishes.
        if(BaseQuickGuideActivity.checkNotAppLaunch(activity))
        {
            activity.finish();
        } else
        {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("parameter1", 56);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    final BaseQuickGuideActivity activity;
}
