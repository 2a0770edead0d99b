// Stand-in for the crash reporting kit's IdManager: keeps the app id, version and kits.
package unnamed;

import android.content.Context;
import java.util.Collection;

public class AppInfo {
    final String appId, version;
    final Collection kits;

    public AppInfo(Context context, String appId, String version, Collection kits) { this.appId = appId; this.version = version; this.kits = kits; }
}
