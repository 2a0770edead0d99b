/*
 * A tooltip-style view that shows a text next to one of several arrow images and animates in and
 * out. It is configured either from layout attributes in init or by calling setCoachMarkView,
 * which makes the chosen arrow visible, picks the matching fade animations and sets the text. show
 * and hide play those animations and flip the visible flag. show also posts a delayed hide on a
 * Handler that hide cancels, so auto-hide only runs while the mark is showing.
 */
package com.evdatia.driver.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdatia.driver.R;

import unnamed.CoachMarkAnimationListener;
import unnamed.CoachMarkClickListener2;
import unnamed.CoachMarkHideTask;
import unnamed.HideAnimationListener;
import unnamed.ViewStyleables;

/**
 * 
 * A View that shows a text with an arrow pointing at another view. It
 * essentially behaves as a tooltip that can hide itself after a delay.
 * 
 */
public class CoachMarkView extends RelativeLayout {

    private String text;
    private int arrowLocation;
    /**
     * Delay in milliseconds handed to postDelayed; zero or a negative value turns auto-hide off.
     */
    private int autoHideDelay;
    /**
     * Animation resource ids chosen by setArrowLocation and read by the two load methods.
     */
    private int inAnimationRes;
    private int outAnimationRes;
    private Animation showAnimation;
    private Animation hideAnimation;
    /**
     * Guards show and hide so repeated calls do nothing; it changes when an animation starts, not
     * when it ends.
     */
    private boolean visible;
    /**
     * Replaced on every scheduled hide, so cancelAutoHide can only reach the most recent one.
     */
    private Handler handler;
    private Runnable hideRunnable;
    private boolean flipped;
    private Drawable background = null;
    private Context context;

    public CoachMarkView(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    public CoachMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public CoachMarkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(attrs);
    }

    public void setCoachMarkView(String text, int arrowLocation, int autoHideDelay) {

        this.text = text;
        this.arrowLocation = arrowLocation;
        this.autoHideDelay = autoHideDelay;

        // Must run before the two loads below, because it sets the animation resources they read.
        setArrowLocation(this.arrowLocation);

        // The text view comes from the layout inflated in init, which every constructor runs
        // first.
        TextView textView = (TextView) findViewById(R.id.text);
        textView.setText(this.text);

        loadShowAnimation();
        loadHideAnimation();
    }

    private void init(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.coach_mark_animated, this);

        // Created once so the same instance can be both posted and later removed from the handler.
        hideRunnable = new CoachMarkHideTask(this);
        setFocusable(true);

        OnClickListener touchListener = new CoachMarkClickListener2(this);
        setOnClickListener(touchListener);

        // Without attributes nothing is configured, so setCoachMarkView must be called before
        // show, because no animations are loaded until then.
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ViewStyleables.CoachMarkView, 0,
                    0);
            try {
                // text, arrow location, auto hide delay
                setCoachMarkView(typedArray.getString(0),
                        typedArray.getInteger(2, 6),
                        typedArray.getInteger(1, 0));
            } finally {
                // Recycled in finally so the styled array is released even if setup throws.
                typedArray.recycle();
            }

        }
    }

    protected void scheduleAutoHide() {
        if (autoHideDelay > 0) {
            // The handler is bound to the calling thread's looper; with a delay of 3000 the hide
            // task runs three seconds after show.
            handler = new Handler();
            handler.postDelayed(hideRunnable, autoHideDelay);
        }
    }

    private void cancelAutoHide() {
        if (handler != null) {
            handler.removeCallbacks(hideRunnable);
        }

    }

    public void show() {
        if (!visible) {
            visible = true;
            this.setAnimation(showAnimation);
            this.startAnimation(showAnimation);
            // Drops any hide still pending from an earlier show, so the delay always counts from
            // this call.
            cancelAutoHide();
            scheduleAutoHide();
        }

    }

    public void hide() {
        if (visible) {
            this.setAnimation(hideAnimation);
            this.startAnimation(hideAnimation);
            // Cleared at once rather than when the fade ends, so calling show during the fade-out
            // starts the show animation again.
            visible = false;
            cancelAutoHide();
        }
    }

    /**
     * Locations 0 to 2 show an arrow with plain fades, 3 to 5 an arrow with the flipped fades, and
     * 6 and 7 show no arrow. Only the chosen arrow is made visible; the others keep whatever
     * visibility the layout gave them. Any other value leaves the animation ids unchanged.
     */
    private void setArrowLocation(int arrowLocation) {

        // Get all the arrow image views
        ImageView topFlippedArrow = (ImageView) this.findViewById(R.id.top_flipped_arrow);
        ImageView bottomFlippedArrow = (ImageView) this.findViewById(R.id.bottom_flipped_arrow);
        ImageView bottomArrow = (ImageView) this.findViewById(R.id.bottom_arrow);
        ImageView middleArrow = (ImageView) this.findViewById(R.id.middle_arrow);
        ImageView topArrow = (ImageView) this.findViewById(R.id.top_arrow);
        ImageView bottomOtherArrow = (ImageView) this.findViewById(R.id.bottom_other_arrow);

        switch (arrowLocation) {
            case 0:
                // Set the top arrow to be used.
                topArrow.setVisibility(VISIBLE);
                inAnimationRes = R.anim.fade_in;
                outAnimationRes = R.anim.fade_out;
                flipped = false;
                break;

            case 1:
                // Set the middle arrow to be used.
                middleArrow.setVisibility(VISIBLE);
                inAnimationRes = R.anim.fade_in;
                outAnimationRes = R.anim.fade_out;
                flipped = false;
                break;

            case 2:
                // Set the other bottom arrow to be used.
                bottomOtherArrow.setVisibility(VISIBLE);
                inAnimationRes = R.anim.fade_in;
                outAnimationRes = R.anim.fade_out;
                flipped = false;
                break;

            case 3:
                // Set the bottom flipped arrow to be used.
                bottomFlippedArrow.setVisibility(VISIBLE);
                inAnimationRes = R.anim.fade_in_flipped;
                outAnimationRes = R.anim.fade_out_flipped;
                flipped = true;
                break;

            case 4:
                // Set the top flipped arrow to be used.
                topFlippedArrow.setVisibility(VISIBLE);
                inAnimationRes = R.anim.fade_in_flipped;
                outAnimationRes = R.anim.fade_out_flipped;
                flipped = true;
                break;

            case 5:
                // Set the bottom arrow to be used.
                bottomArrow.setVisibility(VISIBLE);
                inAnimationRes = R.anim.fade_in_flipped;
                outAnimationRes = R.anim.fade_out_flipped;
                flipped = true;
                break;

            // Case 6 is the default arrow location when the attribute is missing: no arrow and
            // plain fades.
            case 6:

                inAnimationRes = R.anim.fade_in;
                outAnimationRes = R.anim.fade_out;
                flipped = false;
                break;

            case 7:

                inAnimationRes = R.anim.fade_in_flipped;
                outAnimationRes = R.anim.fade_out_flipped;
                flipped = true;
                break;

            default:
                // this shouldn't happen, but in case it does, don't do anything
                break;
        }
    }

    /**
     * Only replaces the text; the arrow and animations keep their current setup.
     */
    public void setText(String text) {
        this.text = text;
        TextView textView = ((TextView) findViewById(R.id.text));
        textView.setText(this.text);
    }

    private void loadShowAnimation() {
        showAnimation = AnimationUtils.loadAnimation(context, inAnimationRes);
        // Each call loads a fresh animation with its own listener, so calling setCoachMarkView
        // again replaces both animations.
        showAnimation.setAnimationListener(new CoachMarkAnimationListener(this));
    }

    private void loadHideAnimation() {
        hideAnimation = AnimationUtils.loadAnimation(context, outAnimationRes);
        hideAnimation.setAnimationListener(new HideAnimationListener(this));
    }
}
