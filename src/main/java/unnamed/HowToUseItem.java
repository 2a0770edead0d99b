/*
 * Pairs a help list label with the Intent that starts when that entry is tapped.
 */
package unnamed;

import android.content.Intent;

public class HowToUseItem
{

    HowToUseItem(HowToUseAdapter howtouseadapter, String s, Intent intent)
    {
        adapter = howtouseadapter;
        label = s;
        this.intent = intent;
    }

    final HowToUseAdapter adapter;
    Intent intent;
    String label;
}
