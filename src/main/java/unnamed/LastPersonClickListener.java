/*
 * On a click, asks LastPersonActivity to place a call through callPhoneFrom with the name string
 * fixed when the listener was created, so each listener carries its own value.
 */
package unnamed;

import android.view.View;

import com.evdatia.driver.activities.LastPersonActivity;

public class LastPersonClickListener
    implements android.view.View.OnClickListener
{

    public LastPersonClickListener(LastPersonActivity lastpersonactivity, String s)
    {
        activity = lastpersonactivity;
        name = s;
    }

    @Override
    public void onClick(View view)
    {
        LastPersonActivity.callPhoneFrom(activity, name);
    }

    final LastPersonActivity activity;
    final String name;
}
