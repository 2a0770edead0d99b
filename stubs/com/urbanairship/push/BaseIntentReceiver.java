// Stand-in for Urban Airship's BaseIntentReceiver: maps the SDK broadcasts (CHANNEL_UPDATED, RECEIVED, OPENED) to its callbacks; the intent's extras are the push payload.
package com.urbanairship.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class BaseIntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = String.valueOf(intent.getAction());
        PushMessage message = new PushMessage(intent.getExtras());
        int id = intent.getIntExtra("com.urbanairship.push.NOTIFICATION_ID", -1);
        if (action.equals("com.urbanairship.push.CHANNEL_UPDATED")) {
            String channel = intent.getStringExtra("com.urbanairship.push.EXTRA_CHANNEL_ID");
            if (channel == null || intent.hasExtra("com.urbanairship.push.EXTRA_ERROR")) onChannelRegistrationFailed(context);
            else onChannelRegistrationSucceeded(context, channel);
        } else if (action.equals("com.urbanairship.push.RECEIVED")) {
            if (id == -1) onBackgroundPushReceived(context, message);
            else onPushReceived(context, message, id);
        } else if (action.equals("com.urbanairship.push.OPENED")) {
            String button = intent.getStringExtra("com.urbanairship.push.EXTRA_NOTIFICATION_BUTTON_ID");
            // The boolean each open callback returns is ignored in this stub; in the SDK, false
            // lets it start the app's launch activity.
            if (button == null) onNotificationOpened(context, message, id);
            else onNotificationActionOpened(context, message, id, button,
                    intent.getBooleanExtra("com.urbanairship.push.EXTRA_NOTIFICATION_BUTTON_FOREGROUND", true));
        }
    }

    protected abstract void onChannelRegistrationSucceeded(Context context, String channelId);

    protected abstract void onChannelRegistrationFailed(Context context);

    protected abstract void onPushReceived(Context context, PushMessage message, int notificationId);

    protected abstract void onBackgroundPushReceived(Context context, PushMessage message);

    protected abstract boolean onNotificationOpened(Context context, PushMessage message, int notificationId);

    protected abstract boolean onNotificationActionOpened(Context context, PushMessage message, int notificationId, String buttonId, boolean isForeground);
}
