/*
 * Alerts the driver to dispatch events through MainActivity and the status bar. Most entry points
 * build an intent for MainActivity with an int code under "driver_abs". Depending on a front flag
 * and the static MainActivity.isResumed, they either start the activity directly or post a
 * notification, and then call wakeScreen to turn the screen on. showPassengerNotification handles
 * a separate ongoing notification with a rides action, and the cancel methods remove notifications
 * by fixed ids.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.evdatia.driver.activities.MainActivity;

public class Notifications {
    
    
    /**
     * When front is false and the activity is not resumed, this posts a notification under the
     * caller's id with vibration and a fixed bundled sound; in every other case it starts
     * MainActivity.
     */
    public static void showDriverNotification(Context context, boolean front, int notification, 
            String title, String text, int iconResId, boolean repeat) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("driver_abs", notification);
        
        if (!front) {
            if (MainActivity.isResumed) {
                context.startActivity(intent);
            } else {
                // Request code 0 with FLAG_UPDATE_CURRENT reuses any existing pending intent for
                // MainActivity and overwrites its extras, so the latest driver_abs code is the one
                // delivered.
                PendingIntent pendingIntent = 
                        PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
 
                Notification notif = 
                        new NotificationCompat.Builder(context)
                                .setContentTitle(title)
                                .setContentText(text)
                                .setSmallIcon(2130837821)
                                .setAutoCancel(true)
                                .setContentIntent(pendingIntent)
                                .build();            
 
                notif.defaults |= Notification.DEFAULT_VIBRATE;
                // The sound URI points to a resource of this package by numeric id, the same id
                // SoundPlayer uses for DriverImmediate.
                notif.sound = Uri.parse("android.resource://" + context.getPackageName() + "/2131165189");
 
                NotificationManager notificationManager = 
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
 
                notificationManager.notify(notification, notif);       
            }
        } else {
            context.startActivity(intent);  
        }
        
        wakeScreen(context);
    }
    
    /**
     * Makes the same choice as showDriverNotification except when front is true: then repeat posts
     * a notification instead of starting the activity. The sound comes from soundUri, or the
     * system default when soundUri is null.
     */
    public static void showDriverNotificationWithSound(
            Context context, boolean front, int notification, 
            String title, String text, Uri soundUri, boolean repeat) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("driver_abs", notification);
        
        if (!front) {
            if (MainActivity.isResumed) {
                context.startActivity(intent);
            } else {
                postNotification(context, notification, title, text, soundUri, intent);
            }
        } else {
            if (repeat) {
                postNotification(context, notification, title, text, soundUri, intent);
            } else {
                context.startActivity(intent);  
            }
        }
        
        wakeScreen(context);
    }  
    
    /**
     * Both starts MainActivity and posts a notification, so the alert stays in the status bar even
     * while the activity opens.
     */
    public static void showDriverAlert(Context context, int notification,
            String title, String text, Uri soundUri) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("driver_abs", notification);
        context.startActivity(intent);
        
        postNotification(context, notification, title, text, soundUri, intent);
        wakeScreen(context);
    }
    
    /**
     * Starts MainActivity only if it is already resumed; otherwise the driver gets a notification
     * to tap.
     */
    public static void showDriverPrompt(Context context, int notification,
            String title, String text, Uri soundUri) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("driver_abs", notification);
        
        if (MainActivity.isResumed) {
            context.startActivity(intent);
        } else {
            postNotification(context, notification, title, text, soundUri, intent);
        }
        
        wakeScreen(context);
    }
    
    public static void showIntentNotification(Context context, Intent intent,
            String title, String text, Uri soundUri) {
        if (MainActivity.isResumed) {
            context.startActivity(intent);
        } else {
            // The code is read back from the caller's intent (-1 when absent) and matters only for
            // choosing the pending-intent request code.
            int notification = intent.getIntExtra("driver_abs", -1);
            postNotification(context, notification, title, text, soundUri, intent);
        }
        
        wakeScreen(context);
    }
    
    public static void postNotification(Context context, int notification,
            String title, String text, Uri soundUri, Intent intent) {
        // Code -87 gets its own request code, so its pending intent is not shared with the
        // request-code-0 intents of other codes; FLAG_ONE_SHOT lets each pending intent be sent
        // only once.
        PendingIntent pendingIntent = 
                (notification != -87) ? 
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT) :
                PendingIntent.getActivity(context, -87, 
                        intent, PendingIntent.FLAG_ONE_SHOT);
        
        NotificationCompat.Builder nbuilder = 
                new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSmallIcon(2130837821); 
        
        if (soundUri != null) {
            nbuilder.setSound(soundUri);
        } else {
            // use the default notification sound
            nbuilder.setDefaults(Notification.DEFAULT_SOUND);
        }
        
        Notification notif = nbuilder.build();                
        NotificationManager nmgr = 
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        
        // The notification id is 1 whatever the code, so each post replaces the previous one, and
        // cancelPrimaryNotification removes it.
        nmgr.notify(1, notif);
    }
    
    private static void wakeScreen(Context context) {
        PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        // Wake locks are taken only when the screen is off. ACQUIRE_CAUSES_WAKEUP makes the full
        // lock turn the screen on, ON_AFTER_RELEASE keeps it on briefly after release, and the
        // 10000 ms timeouts release both locks after ten seconds.
        boolean screenOn = powerManager.isScreenOn();
        if (!screenOn) {
            PowerManager.WakeLock wl = powerManager.newWakeLock(
                    PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                            | PowerManager.ON_AFTER_RELEASE, "MyLock");
            wl.acquire(10000);
            PowerManager.WakeLock wl_cpu = powerManager.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK, "MyScreenLock");
            wl_cpu.acquire(10000);
        }       
    }
    
    public static void showPassengerNotification(Context context, String title, String text) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, 897, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // This second intent differs only by its extra, which pending-intent matching ignores, so
        // the separate request codes 897 and 898 keep the tap and the action from sharing one
        // pending intent.
        Intent intentRides = new Intent(context, MainActivity.class);
        intentRides.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentRides.putExtra("driver_abs", 95);
        
        PendingIntent piDialog =
                PendingIntent.getActivity(context, 898, intentRides, PendingIntent.FLAG_UPDATE_CURRENT);
        
        NotificationCompat.Builder nbuilder = 
                new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSmallIcon(2130838100)
                .addAction(2130838082, context.getString(2131231046), piDialog);
        
        Notification notif = nbuilder.build();                
        // Assigning flags replaces every flag the builder set, including auto-cancel, and leaves
        // only the ongoing flag; the entry then stays until cancelSecondaryNotification removes id
        // 2.
        notif.flags = Notification.FLAG_ONGOING_EVENT;
        
        NotificationManager notificationManager = 
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        
        notificationManager.notify(2, notif);      
    }
    
    /**
     * Cancels seven fixed ids and leaves ids 1 and 2 alone, which postNotification and
     * showPassengerNotification use.
     */
    public static void cancelDriverNotifications(Context context) {
        NotificationManager nmgr = 
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);   
        nmgr.cancel(0);
        nmgr.cancel(20);
        nmgr.cancel(35);
        nmgr.cancel(30);
        nmgr.cancel(50);
        nmgr.cancel(45);
        nmgr.cancel(-3);         
    }   
    
    public static void cancelSecondaryNotification(Context context) {
        NotificationManager nmgr = 
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);   
        nmgr.cancel(2);        
    }

    public static void cancelPrimaryNotification(Context context) {
        NotificationManager nmgr = 
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);   
        nmgr.cancel(1);        
    }
    
    /**
     * While MainActivity is resumed, the event goes to the bus; otherwise only a notification with
     * the DriverImmediate sound is posted, and the event object itself is not posted.
     */
    public static void postDriverEvent(Context context, String title, String text, Object event) {
        if (MainActivity.isResumed) {
            BusProvider.getBus().post(event);
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            int notification = -9999;
            Uri soundUri = SoundPlayer.getSoundUri(context, DriverEvent.DriverImmediate);
            Notifications.postNotification(context, notification, title, text, soundUri, intent);
        }
    }
        
}
