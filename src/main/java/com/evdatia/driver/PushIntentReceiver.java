/*
 * Handles Urban Airship push callbacks and routes them. A successful channel registration starts
 * PushIntentService with the new channel id. Foreground pushes, background pushes and notification
 * opens go to matching PushController handlers. A failed registration is only logged, and
 * action-button opens are declined.
 */
package com.evdatia.driver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.urbanairship.push.BaseIntentReceiver;
import com.urbanairship.push.PushMessage;
import com.evdatia.driver.services.PushIntentService;

import unnamed.PushController;

public class PushIntentReceiver extends BaseIntentReceiver {

    public static String apidUpdatedAction = ".apid.updated";

    @Override
    protected void onChannelRegistrationSucceeded(Context context, String channelId) {
        Intent i = new Intent(context, PushIntentService.class);
        // The type extra 77 and the channelId extra travel together in the intent to
        // PushIntentService.
        i.putExtra("type", 77);
        i.putExtra("channelId", channelId);
        context.startService(i);
    }

    @Override
    protected void onChannelRegistrationFailed(Context context) {
        Log.i("DriverPushReceiver", "---------------------------------");
        Log.i("DriverPushReceiver", "Channel registration failed.");
        Log.i("DriverPushReceiver", "---------------------------------");
    }

    @Override
    protected void onPushReceived(Context context, PushMessage message, int notificationId) {
        PushController.handleForegroundPush(context, message,notificationId);
    }

    @Override
    protected void onBackgroundPushReceived(Context context, PushMessage message) {
       PushController.handleBackgroundPush(context, message);
    }

    @Override
    protected boolean onNotificationOpened(Context context, PushMessage message, int notificationId) {
        PushController.handleNotificationClick(context, message, notificationId);
        // Returning true tells the base receiver that the open has been handled.
        return true;
    }

    @Override
    protected boolean onNotificationActionOpened(Context context, PushMessage message, int notificationId,
                                                 String buttonId, boolean buttonClicked) {

        // Returning false leaves action-button opens to the base receiver's default handling.
        return false;
    }


}
