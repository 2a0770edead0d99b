/*
 * A sliding confirmation bar that shows an HTML-formatted message with one confirm button, plays a
 * sound while it is up, and reports a stored id to a registered callback. Callers set the id and
 * message with setConfirmationNotificationBar, then call show and hide. The shown flag makes a
 * repeated show or hide do no work beyond setting the flag. show also writes the current time to
 * default shared preferences under last_time_accept, and isGuardActive later reads that time to
 * tell whether a show happened in the last 25 seconds.
 */
package com.evdatia.common.views.notificationbar;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdatia.driver.R;

import unnamed.ConfirmClickListener;
import unnamed.DriverEvent;
import unnamed.HideAnimationListener;
import unnamed.ShowAnimationListener;
import unnamed.SoundPlayer;
import unnamed.SpinnerSelectionCallback;

public class ConfirmationNotificationBar extends RelativeLayout {

    Animation showAnimation;
    Animation hideAnimation;
    /**
     * Id handed to the listener on confirmation; it stays 0 until setConfirmationNotificationBar
     * is called.
     */
    private int confirmationId;
    private Context context;
    /**
     * Keeps show and hide from running twice in a row, so the animation and the sound start once
     * per showing; isBarShown also reads it.
     */
    private boolean shown;
    private TextView messageView;
    private Button confirmButton;
    private SoundPlayer ringtoneManager;
    /**
     * Player returned by the latest playSound call; hide sets it to null after stopping it.
     */
    private MediaPlayer ringtonePlayer;
    private SpinnerSelectionCallback listener;

    public ConfirmationNotificationBar(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
    }

    public ConfirmationNotificationBar(Context context) {
        super(context);
        initView(context);
    }

    public ConfirmationNotificationBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * All three constructors call this. The layout is inflated into this view first because the
     * findViewById lookups depend on it. Both animations are loaded once here and reused on every
     * show and hide.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater =
                (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_notification_confirm_rider, this);
        messageView = (TextView) findViewById(R.id.text_confirm_message);
        confirmButton = (Button) findViewById(R.id.button_confirm_confirm);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        initShowAnimation();
        initHideAnimation();
        shown = false;
    }

    private void initShowAnimation() {
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.notification_bar_slide_down_dialog);
        showAnimation.setAnimationListener(new ShowAnimationListener(this));
    }

     private void initHideAnimation() {
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.notification_bar_slide_up_dialog);
        hideAnimation.setAnimationListener(new HideAnimationListener(this));
    }

    public void setConfirmationNotificationBar(int id, String message) {
        this.confirmationId = id;
        messageView.setText(Html.fromHtml(message));
    }

    public void show() {
        if (!shown) {
                // Below API 11 the bar is only made visible, with no animation and no re-enabling
                // of the button. From API 11 on, the button is enabled and the slide-down
                // animation runs.
                if (Build.VERSION.SDK_INT < 11) {
                    setVisibility(VISIBLE);
                } else {
                    confirmButton.setEnabled(true);
                    setAnimation(showAnimation);
                    startAnimation(showAnimation);
                }
                if (ringtoneManager == null) {
                    ringtoneManager = new SoundPlayer();
                }
            // Play ringtone for preset time
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                // The sound duration in milliseconds falls back to 15000 when the preference is
                // absent.
                int timeout = prefs.getInt("ttl_fare_ring_tone", 15000);
                // store last time
                long lastAcceptTime = System.currentTimeMillis();
                // commit writes synchronously, so a later isGuardActive call on the same
                // preferences sees this time at once.
                prefs.edit().putLong("last_time_accept",lastAcceptTime).commit();
                ringtonePlayer = ringtoneManager.playSound(context, DriverEvent.DriverFound, timeout);
        }

        shown = true;
    }


    /**
     * Does work only while shown: it starts the slide-up animation and stops the sound. It does
     * not change visibility itself.
     */
    public void hide() {
        if (shown) {
            setAnimation(hideAnimation);
            startAnimation(hideAnimation);
           if(ringtoneManager != null && ringtonePlayer != null){
                ringtoneManager.stopPlayer(ringtonePlayer);
            }

            ringtonePlayer = null;
        }

        shown = false;
    }

    public void setOnConfirmationClickedListener(SpinnerSelectionCallback listener) {
        this.listener = listener;
    }


    /**
     * Static so listener classes can trigger the callback for a given bar. Nothing happens when no
     * listener has been set.
     */
    public static void notifyConfirmed(ConfirmationNotificationBar bar) {
        if (bar.listener != null) bar.listener.onItemSelected(bar.confirmationId);
    }

    public boolean isBarShown() {
        return shown;
    }

    /**
     * True only when last_time_accept is strictly between 0 and 25000 ms in the past. A show 10 s
     * ago gives 10000, so true; one 30 s ago gives 30000, so false. A missing key reads as 0,
     * which makes the difference the whole current epoch time, so the result is false. A stored
     * time in the future gives a negative difference, also false.
     */
    public boolean isGuardActive(){
        boolean status = false;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        long lastAcceptTime = prefs.getLong("last_time_accept",0);
        long curTime = System.currentTimeMillis();
        long diffInMSec = curTime - lastAcceptTime;
        if(diffInMSec > 0 && diffInMSec < 25000){
            // 25 seconds
            status = true;
            Log.v(ConfirmationNotificationBar.class.getSimpleName(),"Guard is Active");
        }

        return status;
    }
}
