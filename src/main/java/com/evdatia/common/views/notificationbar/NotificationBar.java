/*
 * An empty RelativeLayout subclass whose single constructor only passes the context to its parent.
 */
package com.evdatia.common.views.notificationbar;

import android.content.Context;
import android.widget.RelativeLayout;

public class NotificationBar extends RelativeLayout {

    public NotificationBar(Context context) {
        super(context);
    }

}
