/*
 * Checks where the launch screen goes next. On a first run, the splash stays up for about two
 * seconds and then starts the quick guide. When a "driver_abs" preference is already stored, it
 * starts the main screen at once. In both cases the splash ends up finishing.
 */
package com.evdatia.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.evdatia.driver.activities.MainActivity;
import com.evdatia.driver.activities.QuickGuideActivity;
import com.evdatia.driver.activities.SplashscreenActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class LaunchTest extends AppTestBase {

    @Test
    public void firstRunShowsSplashForTwoSecondsThenQuickGuide() {
        SplashscreenActivity splash = start(SplashscreenActivity.class, new Intent());
        assertNotNull(splash.findViewById(android.R.id.content));
        // 1900 ms is just under the splash delay, so nothing may have started yet; the further 200
        // ms crosses it.
        idleFor(Duration.ofMillis(1900));
        assertEquals(null, nextStarted(splash));
        idleFor(Duration.ofMillis(200));
        Intent next = nextStarted(splash);
        assertEquals(QuickGuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunOpensMainAtOnce() {
        // A stored "driver_abs" value marks a later run; commit() writes it synchronously before
        // the splash is created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("driver_abs", 3).commit();
        SplashscreenActivity splash = start(SplashscreenActivity.class, new Intent());
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
