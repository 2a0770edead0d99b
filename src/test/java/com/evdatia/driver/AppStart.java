/*
 * Robolectric test that starts at the splash screen and prints each screen's visible texts. It
 * lets two seconds pass, then either builds the activity that was started next or taps a forward
 * or next button. At the end it prints the latest dialog if one is still showing. texts walks the
 * view tree depth first and skips hidden subtrees.
 */
package com.evdatia.driver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdatia.driver.activities.SplashscreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The host's part of README's start command: opens the launcher as a user would, follows the
 * activities it starts (tapping through the quick guide) and prints what each screen shows.
 */
public class AppStart extends AppTestBase {

    @Test
    public void run() throws Exception {
        Activity screen = start(SplashscreenActivity.class, new Intent());
        // The 12-step cap bounds the walk even when a button keeps reappearing.
        for (int step = 0; step < 12 && screen != null; step++) {
            waitFor(() -> true);
            print(screen);
            idleFor(Duration.ofSeconds(2));
            Intent next = nextStarted(screen);
            if (next == null) {
                View button = screen.findViewById(R.id.button_forward);
                if (button == null || !button.isShown()) button = screen.findViewById(R.id.button_next);
                // With no started activity and no visible button, the walk ends.
                if (button == null || !button.isShown()) break;
                button.performClick();
                // After a tap, the same screen is printed again on the next step.
                continue;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // setup drives the new activity through its lifecycle to resumed and visible, as a
            // real launch would.
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            StringBuilder out = new StringBuilder();
            texts(dialog.getWindow().getDecorView(), out);
            System.out.println("  dialog:" + out);
        }
    }

    private static void print(Activity screen) {
        StringBuilder out = new StringBuilder();
        texts(screen.getWindow().getDecorView(), out);
        System.out.println("== " + screen.getClass().getSimpleName() + " ==" + out);
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
