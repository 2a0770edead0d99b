/*
 * Keeps one pending push message in default preferences under three keys (text, title,
 * notification id) and shows it once in MainActivity. storePendingMessage writes it during push
 * handling. The launch intent from buildLaunchIntent carries a boolean flag that handleIntent
 * checks before calling showPendingMessage, which shows an error dialog, cancels the system
 * notification and clears all three keys.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessage;
import com.evdatia.driver.activities.MainActivity;

public class PendingMessageStore {
    private MainActivity activity;
    private SharedPreferences prefs;
    private DriverDialogController notifier;

    public PendingMessageStore(MainActivity mainActivity,
            DriverDialogController dialogController) {
        activity = mainActivity;
        notifier = dialogController;
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    public static Intent buildLaunchIntent(PushMessage message) {
        Intent launch = new Intent(Intent.ACTION_MAIN);
        launch.setClass(UAirship.getApplicationContext(), MainActivity.class);
        // NEW_TASK is required because the intent is started from the application context, not an
        // activity.
        launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle data = new Bundle();
        data.putBoolean("main_activity_message", true);
        launch.putExtras(data);
        return launch;
    }

    public static void storePendingMessage(Context ctx, int notificationId,
            String alert, String msg) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        // A new message overwrites the old text and id; a null alert leaves any title already
        // stored in place.
        editor.putString("main_activity_message", msg);
        editor.putInt("main_activity_message_notification_id",
                notificationId);
        if (alert != null) {
            editor.putString("main_activity_title", alert);
        }
        editor.apply();
    }

    public void handleIntent(Intent intent) {
        if (intent != null
                && intent.hasExtra("main_activity_message")) {
            boolean isMessageMode = intent.getBooleanExtra(
                    "main_activity_message", false);
            if (isMessageMode) {
                showPendingMessage();
            }
        }
    }

    public void showPendingMessage() {
        // Show in foreground
        String msg = prefs.getString("main_activity_message",
                null);
        String title = prefs.getString(
                "main_activity_title", null);
        // Null or empty text shows nothing, but the notification is still cancelled and the keys
        // are still cleared below.
        if (msg != null && !msg.isEmpty()) {
            showNotification(title, msg);
        }

        // Clear notification
        if (prefs.contains("main_activity_message_notification_id")) {
            // The id is the one stored with the message; background pushes store 0.
            int notificationId = prefs.getInt(
                    "main_activity_message_notification_id", -1);
            NotificationManager manager = (NotificationManager) activity
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(notificationId);
        }

        // Clearing follows every call, so a stored message is shown at most once.
        clearPendingMessage();
    }

    private void showNotification(String title, String message) {
        // Nothing is shown when no dialog controller was given.
        if (notifier != null) {
            if (message != null && !message.isEmpty()) {
                notifier.showErrorDialog(title, message);
            }
        }
    }

    public void clearPendingMessage() {
        SharedPreferences.Editor editor = prefs.edit();
        // Each key is removed only if present, and all removals go out in one apply.
        if (prefs.contains("main_activity_title")) {
            editor.remove("main_activity_title");
        }
        if (prefs.contains("main_activity_message")) {
            editor.remove("main_activity_message");
        }
        if (prefs.contains("main_activity_message_notification_id")) {
            editor.remove("main_activity_message_notification_id");
        }
        editor.apply();
    }

    public String getPendingMessage() {
        return prefs.getString("main_activity_message",
                null);
    }

    /**
     * Checks only that the text key exists, not whether its value is empty.
     */
    public boolean hasPendingMessage() {
        return prefs.contains("main_activity_message");
    }
}
