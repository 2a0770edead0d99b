/*
 * Media completion listener that passes the end of tutorial playback to the static
 * triggerVideoDone, for the activity it was built with.
 */
package unnamed;

import android.media.MediaPlayer;

import com.evdatia.driver.activities.TutorialVideoActivity;

public class TutorialCompletionListener implements MediaPlayer.OnCompletionListener {

    public TutorialCompletionListener(TutorialVideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        TutorialVideoActivity.triggerVideoDone(this.activity);
    }

    final TutorialVideoActivity activity;
}
