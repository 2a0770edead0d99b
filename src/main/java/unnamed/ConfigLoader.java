package unnamed;

import android.content.Context;

/** Start-up configuration step; the app keeps no configuration beyond its preferences, so there is nothing to load. */
public class ConfigLoader {

    public static void load(Context context) {
    }
}
