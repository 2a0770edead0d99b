// Stand-in for the crash reporting kit's host (Fabric): with() builds it through KitHostBuilder, tracks the current activity, starts each kit.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class dul {
    private static dul instance;
    private final Context context;
    private final Map<Class<?>, duw> kits;
    private final dxl executor;
    private final Logger2 logger;
    final AtomicBoolean n = new AtomicBoolean();
    final Callback<dul> i;
    private WeakReference<Activity> activity;

    public dul(Context context, Map kits, dxl executor, Handler handler, Logger2 logger, boolean debuggable, Callback<dul> callback, AppInfo appInfo) {
        this.context = context; this.kits = kits; this.executor = executor; this.logger = logger; i = callback;
    }

    public static synchronized dul a(Context context, duw... kits) {
        if (instance == null) {
            instance = new KitHostBuilder(context).setKits(kits).build();
            instance.start();
        }
        return instance;
    }

    public static Map buildKitMap(Collection<? extends duw> kits) {
        Map<Class<?>, duw> m = new LinkedHashMap<>();
        for (duw k : kits) m.put(k.getClass(), k);
        return m;
    }

    private void start() {
        new LifecycleHelper(context).registerListener(new ForwardingLifecycleListener(this));
        Callback started = new CountingCallback(this, kits.size());
        for (duw k : kits.values()) executor.execute(() -> {
            logger.debug("Fabric", "Initializing " + k.getClass().getName());
            started.onSuccess(k);
        });
    }

    public dul a(Activity a) { activity = new WeakReference<>(a); return this; }
}
