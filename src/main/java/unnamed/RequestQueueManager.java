/*
 * Holds three Volley request queues for the whole process. getInstance creates the one instance on
 * first call and keeps that context; the context passed to later calls is ignored. The primary
 * queue is built in the constructor, and the secondary and tertiary queues on first use, each
 * through newQueue(). Volley starts each new queue. clearCache deletes large cached files on a new
 * thread.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import android.content.Context;

public class RequestQueueManager {
    private static RequestQueueManager instance;
    /**
     * Only the constructor sets this, and newQueue() reads it, so no queue can be made before
     * getInstance has run.
     */
    private static Context appContext;
    private RequestQueue primaryQueue;
    private RequestQueue secondaryQueue;
    private RequestQueue tertiaryQueue;

    private RequestQueueManager(Context context) {
        appContext = context;
        primaryQueue = getPrimaryQueue();
    }

    public static synchronized RequestQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueManager(context);
        }
        return instance;
    }

    public RequestQueue getPrimaryQueue() {
        if (primaryQueue == null) {
            primaryQueue = newQueue();
        }
        return primaryQueue;
    }

    public RequestQueue getSecondaryQueue() {
        if (secondaryQueue == null) {
            secondaryQueue = newQueue();
        }
        return secondaryQueue;
    }

    public RequestQueue getTertiaryQueue() {
        if (tertiaryQueue == null) {
            tertiaryQueue = newQueue();
        }
        return tertiaryQueue;
    }

    /** With the system property api.base.url set, https://<host>/api/v1/... goes to <api.base.url>/api/v1/... */
    private static RequestQueue newQueue() {
        final String base = System.getProperty("api.base.url");
        return Volley.newRequestQueue(appContext.getApplicationContext(), base == null ? null
                : new HurlStack(url -> url.replaceFirst("^https://[^/]+(?=/api/v1/)", base)));
    }

    public <T> void addToPrimaryQueue(Request<T> req) {
        getPrimaryQueue().add(req);
    }

    public <T> void addToSecondaryQueue(Request<T> req) {
        getSecondaryQueue().add(req);
    }

    public <T> void addToTertiaryQueue(Request<T> req) {
        getTertiaryQueue().add(req);
    }

    public static void clearCache(Context context) {
        new Thread(new CacheCleanupRunnable(context)).start();
    }
}
