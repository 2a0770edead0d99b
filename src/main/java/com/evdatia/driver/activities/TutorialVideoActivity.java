/*
 * Plays a bundled tutorial video with media controls. When the video completes or the user presses
 * back, it reports the fraction watched to analytics. It then either opens MainActivity or just
 * finishes, depending on the "open_main_activity" extra that the createIntent factories set.
 * Playback starts in onStart and stops in onStop.
 */
package com.evdatia.driver.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.MediaController;
import android.widget.VideoView;

import com.evdatia.driver.R;
import com.evdatia.driver.activities.base.BaseFragmentActivity;

import unnamed.TutorialCompletionListener;

public class TutorialVideoActivity extends BaseFragmentActivity
{
	private VideoView videoView;

	/**
	 * Static entry point to the private finishing step, for callers outside the class.
	 */
	public static void triggerVideoDone(TutorialVideoActivity activity)
	{
		activity.initTrackers();
    }
	
	public static Intent createIntent(Context context, boolean openMain) {
		return new Intent(context, TutorialVideoActivity.class).putExtra("open_main_activity", openMain);
	}
	
	public static Intent createOpenMainIntent(Context context) {
		return createIntent(context, true);
	}
	public static Intent createIntentWithoutMain(Context context) {
		return createIntent(context, false);
	}
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        setContentView(2130903080);
        findVideoView();
        videoView.setMediaController(new MediaController(this));
        final Uri videoURI = Uri.parse("android.resource://" + getPackageName()
            + "/2131165188");
        videoView.setVideoURI(videoURI);
        videoView.setOnCompletionListener(new TutorialCompletionListener(this));
        // Up navigation is shown only when the stored driver_abs mode is 3, and that mode is read
        // from preferences rather than from the intent extra.
        if (getActionBar() != null && getDriverAbsMode() == 3) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
        }
	}

	/**
	 * This does not override the base class's private initTrackers. The fraction is position over
	 * duration, so 30000 of 60000 ms gives 0.5. A zero duration reports 0 instead of the NaN or
	 * infinity that float division would give.
	 */
	private void initTrackers()
	{
		if(analytics != null){
            int total = videoView.getDuration();
            int played = videoView.getCurrentPosition();
            float fraction = total != 0 ? (float)played / total : 0;
            analytics.trackVideoPlayed(fraction);
        }
		if(shouldOpenMain()){
			openMainActivity();
        }else{
            finish();
        }
	}

	private void openMainActivity() {
		Intent intent = new Intent(this, MainActivity.class);
        // getExtras() is non-null for intents built by createIntent, which always put the boolean
        // extra. driver_abs is copied only when the launching intent supplied it.
        if (getIntent().getExtras().containsKey("driver_abs")) {
        	intent.putExtra("driver_abs", getIntent().getExtras().getInt("driver_abs"));
        }
        startActivity(intent);
        finish();
	}

	private boolean shouldOpenMain() {
		return getIntent().getBooleanExtra("open_main_activity", false);
	}

	private int getDriverAbsMode() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int absMode = preferences.getInt("driver_abs", 1);
		return absMode;
	}
	
	@Override
    public void onStart() {
    	super.onStart();
    	videoView.start();
    }
	
	@Override
    public void onStop() {
    	videoView.stopPlayback();
    	super.onStop();
    }
	
	@Override
    public void onBackPressed() {
		initTrackers();
    	return;
    }
	
	private void findVideoView() {
        videoView = (VideoView) findViewById(R.id.screen);
    }
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
    }
	
}
