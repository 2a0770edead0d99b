/*
 * Plays a short sound for each DriverEvent on the notification stream. playSound creates a
 * MediaPlayer and prepares it asynchronously. SoundPreparedListener then starts the player, adds
 * it to activePlayers and schedules a StopPlaybackTask, while SoundCompletionListener handles
 * natural completion. Both paths, and stopPlayer, end in releasePlayer, which works on the list
 * under its lock so that each player is stopped and released once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.util.ArrayList;

/**
 * @brief safely plays sounds in the background
 * 
 */
public class SoundPlayer {

    /**
     * Holds the players that have started; releasePlayer and trackPlayer guard it by synchronizing
     * on the list itself.
     */
    private final ArrayList<MediaPlayer> activePlayers = new ArrayList<MediaPlayer>();
    
    MediaPlayer.OnCompletionListener completionListener = new SoundCompletionListener(this);
          
    
    void releasePlayer(MediaPlayer player) {
        if (player == null) { return; }
        
        synchronized (activePlayers) {
            // Removing the player under the lock before releasing it means a second call, such as
            // the timeout after natural completion, finds nothing and returns.
            if (this.activePlayers.contains(player)) {
                this.activePlayers.remove(player);
                
                if (player.isPlaying()) {
                    player.stop();
                }

                player.release();
            }
        }
    }
    
    private Context context;
    
    public static Uri getSoundUri(Context context, DriverEvent driverEvent) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + getSoundResource(driverEvent));
    }
    
    /**
     * Sounds are on unless the "driver_sound" preference has been set to false.
     */
    private static boolean isSoundEnabled(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean("driver_sound", true);
    }
    
    /**
     * DriverFound, DispatchCompleted and DispatchCanceled keep the initial id, DriverImmediate has
     * its own id, and every other event shares one id.
     */
    private static int getSoundResource(DriverEvent driverEvent) { 
        int resId = 2131165184;

        switch (driverEvent) {
            case DriverFound:
            case DispatchCompleted:
            case DispatchCanceled:
                break;
            case DriverNearby: resId = 2131165190; break;
            case DriverImmediate: resId = 2131165189; break;
            case PassengerPickedUp: resId = 2131165190; break;
            case DispatchError: resId = 2131165190; break;
            default: resId = 2131165190; break;
        }

        return resId;
    }
    
    public MediaPlayer playSound(Context context, DriverEvent driverEvent, int duration) {
        this.context = context;
        
        // bail if sounds are disabled or the sound resource does not exist
        if (!isSoundEnabled(context) || (getSoundResource(driverEvent) == Integer.MIN_VALUE)) {
            return null;
        }
        
        MediaPlayer player = null;
        try {
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
            player.setDataSource(context, SoundPlayer.getSoundUri(context, driverEvent));
            player.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
            player.setVolume(0.9f, 0.9f);
                        
            player.setOnPreparedListener(new SoundPreparedListener(this, duration));
            
            // Returns at once with a player that is not yet prepared; it is tracked, and so
            // stoppable through stopPlayer, only after onPrepared runs. Any failure during setup
            // releases the player and returns null.
            player.prepareAsync();
        } catch (Exception ex) {
            ex.printStackTrace();
            if (player != null) { player.release(); }
            player = null;
        }
        
        return player;
    }
    
    final MediaPlayer trackPlayer(MediaPlayer player) {
        synchronized (activePlayers) {
            this.activePlayers.add(player);
        }
        
        return player;
    }
    
    public void stopPlayer(MediaPlayer player) {
        if (player == null) { return; }
        
        if (this.activePlayers.contains(player)) {
            releasePlayer(player);
        }
    }    
    
    public static void ensureVolume(Context context) {
        AudioManager audioManager = 
                (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        // Raises the notification stream to 9 when it is 6 or lower, so 4 becomes 9 while 7 is
        // left as it is; the flags value 0 means no volume UI is shown.
        if (volume <= 6) {
            audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 9, 0);
        }
    }
}
