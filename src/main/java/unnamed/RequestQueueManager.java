package unnamed;

import android.content.Context;

/**
 * Process-wide holder of three request queues; the primary is built in the constructor, the others
 * on first use.
 */
public class RequestQueueManager {
    private static RequestQueueManager instance;
    private static Context appContext;
    private pb primaryQueue;
    private pb secondaryQueue;
    private pb tertiaryQueue;

    private RequestQueueManager(Context context) {
        appContext = context;
        primaryQueue = getPrimaryQueue();
    }

    /**
     * Synchronized so one instance is built; the first caller's context is kept and later contexts
     * are ignored.
     */
    public static synchronized RequestQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueManager(context);
        }
        return instance;
    }

    public pb getPrimaryQueue() {
        if (primaryQueue == null) {
            primaryQueue = qt.a(appContext.getApplicationContext());
        }
        return primaryQueue;
    }

    public pb getSecondaryQueue() {
        if (secondaryQueue == null) {
            secondaryQueue = qt.a(appContext.getApplicationContext());
        }
        return secondaryQueue;
    }

    public pb getTertiaryQueue() {
        if (tertiaryQueue == null) {
            tertiaryQueue = qt.a(appContext.getApplicationContext());
        }
        return tertiaryQueue;
    }

    public <T> void addToPrimaryQueue(oy<T> req) {
        getPrimaryQueue().a(req);
    }

    public <T> void addToSecondaryQueue(oy<T> req) {
        getSecondaryQueue().a(req);
    }

    public <T> void addToTertiaryQueue(oy<T> req) {
        getTertiaryQueue().a(req);
    }

    /**
     * Runs on a new thread so the file scan stays off the caller's thread.
     */
    public static void clearCache(Context context) {
        new Thread(new CacheCleanupRunnable(context)).start();
    }
}
