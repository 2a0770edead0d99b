/*
 * Starts a prepared player, registers it with its SoundPlayer and schedules its release after a
 * delay.
 */
package unnamed;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

class SoundPreparedListener implements MediaPlayer.OnPreparedListener {
        
    final SoundPlayer host;
    final int delayMs;
    
    SoundPreparedListener(final SoundPlayer host, final int delayMs) {
        this.host = host;
        this.delayMs = delayMs;
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {
        host.trackPlayer(mp);
        mp.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
        mp.start();
        mp.setOnCompletionListener(host.completionListener);

        // stop playback after the given time, 15 seconds if none was given
        int duration = (delayMs < 0) ? 15000 : delayMs;
        // new Handler() needs a looper on the thread that runs onPrepared, and the
        // StopPlaybackTask runs there after the delay even if playback ended earlier.
        Handler handler = new Handler();
        handler.postDelayed(new StopPlaybackTask(this, mp), duration);        
    }
}
