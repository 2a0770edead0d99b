// Stand-in for Urban Airship's PushManager: keeps its flags; once push is enabled it makes a channel id and announces it (CHANNEL_UPDATED broadcast to the app's receiver).
package com.urbanairship.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import com.urbanairship.push.notifications.NotificationFactory;
import java.util.UUID;

public class PushManager {
    private final Context context;
    private final SharedPreferences prefs;
    private NotificationFactory factory;
    private boolean pushEnabled, userNotificationsEnabled;

    public PushManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("com.urbanairship.push", Context.MODE_PRIVATE);
    }

    public void setNotificationFactory(NotificationFactory factory) { this.factory = factory; }

    public void setUserNotificationsEnabled(boolean enabled) { userNotificationsEnabled = enabled; }

    public void setPushEnabled(boolean enabled) {
        boolean was = pushEnabled;
        pushEnabled = enabled;
        if (!enabled || was) return;
        // The channel id is a random UUID made and kept on the device, unlike the SDK, which gets
        // it by registering the channel with its backend.
        if (getChannelId() == null) prefs.edit().putString("channel_id", UUID.randomUUID().toString()).apply();
        String pkg = context.getPackageName();
        context.sendBroadcast(new Intent("com.urbanairship.push.CHANNEL_UPDATED").addCategory(pkg).setPackage(pkg)
                .putExtra("com.urbanairship.push.EXTRA_CHANNEL_ID", getChannelId()));
    }

    public String getChannelId() { return prefs.getString("channel_id", null); }
}
