/*
 * A horizontal scroll view that ignores flings, so scrolling follows only the finger. Its
 * scroll-stop state is kept private and reached by the scroll-stop runnable through static
 * accessors, which read and update the last scroll position, the delay and the stopped listener.
 */
package com.evdatia.driver.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import unnamed.OnScrollStoppedListener;
import unnamed.ScrollStopRunnable;

public class QuickGuideScrollView extends HorizontalScrollView {

    private OnScrollStoppedListener onScrollStoppedListener;
    private int scrollStopDelay = 50;
    private int lastScrollX;
    private Runnable scrollStopChecker = new ScrollStopRunnable(this);
    /**
     * Stored by setScreenWidth but not read anywhere in this class.
     */
    private int screenWidth = -1;

    // Accessors used by the scroll stop checker
    public static int getLastScrollX(QuickGuideScrollView view) {
        return view.lastScrollX;
    }

    /**
     * Returns the value it stores, so the caller can record and use the new position in one
     * expression.
     */
    public static int setLastScrollX(QuickGuideScrollView view, int lastScrollX) {
        view.lastScrollX = lastScrollX;
        return lastScrollX;
    }

    public static OnScrollStoppedListener getOnScrollStoppedListener(QuickGuideScrollView view) {
        return view.onScrollStoppedListener;
    }

    public static Runnable getScrollStopChecker(QuickGuideScrollView view) {
        return view.scrollStopChecker;
    }

    public static int getScrollStopDelay(QuickGuideScrollView view) {
        return view.scrollStopDelay;
    }

    public QuickGuideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void fling(int velocityX) {
        //Prevent this view from flinging
    }

    public void setOnScrollStoppedListener(OnScrollStoppedListener onScrollStoppedListener) {
        this.onScrollStoppedListener = onScrollStoppedListener;
    }

    public void setScreenWidth(int width) {
        this.screenWidth = width;
    }
}
