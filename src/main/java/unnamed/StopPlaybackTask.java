/*
 * Delayed task that releases the player through the listener's SoundPlayer; it does nothing if
 * completion already released the player.
 */
package unnamed;

import android.media.MediaPlayer;

class StopPlaybackTask implements Runnable {
    final SoundPreparedListener host;
    final MediaPlayer player;

    StopPlaybackTask(SoundPreparedListener host, MediaPlayer player) {
        this.host = host;
        this.player = player;
    }

    @Override
    public void run() {
        host.host.releasePlayer(player);
    }
}
