/*
 * Reads the sticky battery broadcast to decide whether the device may proceed; a missing intent
 * counts as ready.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** Device readiness for the splash screen: plugged in or battery above 15 %. */
public final class DeviceInfo {
    public static boolean isReady(Context context) {
        Intent b = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (b == null) return true;
        int scale = b.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // The level is taken as a percent: level 40 of scale 200 gives 20, which is ready. A zero
        // scale counts as ready before any division by it.
        return b.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0 || scale <= 0
                || b.getIntExtra(BatteryManager.EXTRA_LEVEL, scale) * 100 / scale > 15;
    }
}
