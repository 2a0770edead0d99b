/*
 * Collects a context and an optional kit list; build then fills every unset dependency with a
 * default and passes them all to the dul constructor. setKits may be called only once. build works
 * with or without it, and without it the kit map is empty.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds a {@link dul} from its kits, filling in defaults for every setting left unset.
 */
public class KitHostBuilder {
    /**
     * Holds the application context rather than the one passed in, so a shorter-lived context such
     * as an Activity is not kept.
     */
    private final Context context;
    private duw[] kits;
    private String appIdentifier;
    private String appVersion;
    private boolean debuggable;
    private Handler handler;
    private Logger2 logger;
    private Callback<dul> callback;
    private dxl idManager;

    public KitHostBuilder(Context context) {
        if(context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        } else {
            this.context = context.getApplicationContext();
        }
    }

    public KitHostBuilder setKits(duw... kits) {
        // A second call throws even if the first one passed an empty array.
        if(this.kits != null) {
            throw new IllegalStateException("Kits already set.");
        } else {
            this.kits = kits;
            return this;
        }
    }

    /**
     * The defaults are written back into the builder's fields, so a second build reuses the same
     * handler, logger and id manager.
     */
    public dul build() {
        if(this.idManager == null) {
            this.idManager = dxl.a();
        }

        if(this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }

        if(this.logger == null) {
            if(this.debuggable) {
                // A debuggable build logs from DEBUG up; otherwise the AndroidLogger default of
                // INFO applies.
                this.logger = new AndroidLogger(Log.DEBUG);
            } else {
                this.logger = new AndroidLogger();
            }
        }

        if(this.appIdentifier == null) {
            this.appIdentifier = this.context.getPackageName();
        }

        if(this.callback == null) {
            this.callback = Callback.DEFAULT;
        }
        Map kitsMap;
        if(this.kits == null) {
            kitsMap = new HashMap();
        } else {
            kitsMap = dul.buildKitMap(Arrays.asList(this.kits));
        }

        // appVersion is passed as it is and may be null.
        AppInfo appInfo = new AppInfo(this.context, this.appIdentifier, this.appVersion, kitsMap.values());
        return new dul(this.context, kitsMap, this.idManager, this.handler, this.logger, this.debuggable, this.callback, appInfo);
    }

}
