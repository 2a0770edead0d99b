package com.evdatia.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.DispatchServer;
import butterknife.internal.DebouncingOnClickListener;
import com.android.volley.RequestQueue;
import unnamed.RequestQueueManager;

/** Job tests: the app as the Application joins it, against the stand-in server in this JVM. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final DispatchServer SERVER;

    static {
        try {
            SERVER = new DispatchServer(0).start();
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("api.base.url", "http://127.0.0.1:" + SERVER.port());
    }

    /** Runs the main looper in small steps, letting Volley's threads answer, until the condition holds. */
    protected static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        ShadowLooper.idleMainLooper();
        if (!done.getAsBoolean()) throw new AssertionError("condition not met in time");
    }

    /** Advances the main looper's clock by the given time (re-posting tasks are not run to the end). */
    protected static void idleFor(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** ButterKnife's click debounce is static; its re-enable post can go with a dismissed dialog. */
    @Before
    public void clicksEnabled() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        started.add(c);
        return c.setup().get();
    }

    /** Screens left open would stay subscribed to the app's static event bus in later tests. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : started) if (!c.get().isDestroyed()) c.destroy();
        started.clear();
        // The request queues outlive a test: answers still on the way must not reach the next one.
        RequestQueueManager queues = RequestQueueManager.getInstance(RuntimeEnvironment.getApplication());
        for (RequestQueue q : new RequestQueue[] {queues.getPrimaryQueue(), queues.getSecondaryQueue(), queues.getTertiaryQueue()}) q.cancelAll(r -> true);
        ShadowLooper.idleMainLooper();
    }

    protected static ZabKabDriverApplication app() { return (ZabKabDriverApplication) RuntimeEnvironment.getApplication(); }

    /** A GPS fix, 3.1 s after the previous one (the fused stand-in's fastest interval). */
    protected static void fix(double lat, double lng) {
        idleFor(Duration.ofMillis(3100));
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    /** Draws the screen once, as the display does each frame: a view's animation starts on its first frame and ends on the first frame past its duration. */
    protected static void draw(Activity a) {
        View d = a.getWindow().getDecorView();
        ReflectionHelpers.setField(ReflectionHelpers.getField(d, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        d.draw(new Canvas(Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper();
    }

    protected static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
