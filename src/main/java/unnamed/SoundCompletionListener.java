/*
 * Releases a finished MediaPlayer through its owning SoundPlayer, which ignores players it no
 * longer tracks.
 */
package unnamed;

import android.media.MediaPlayer;

class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    final SoundPlayer owner; 
        
    SoundCompletionListener(final SoundPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(final MediaPlayer player) {
        owner.releasePlayer(player);
    }
}
