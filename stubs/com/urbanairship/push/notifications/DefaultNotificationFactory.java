// Stand-in for Urban Airship's DefaultNotificationFactory: keeps its context and small icon.
package com.urbanairship.push.notifications;

import android.content.Context;

public class DefaultNotificationFactory extends NotificationFactory {
    final Context context;
    int smallIconId;

    public DefaultNotificationFactory(Context context) { this.context = context; }

    public void setSmallIconId(int id) { smallIconId = id; }
}
