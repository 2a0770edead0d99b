/*
 * A frame layout that wraps other views and measures how long each touch lasts. When the time from
 * press to release exceeds 200 ms it asks the given refresh target to refresh, and in all cases
 * the event is still dispatched to the children.
 */
package com.evdatia.driver.views;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.DispatchController2;
import unnamed.Refreshable;

public class TouchableWrapper extends FrameLayout {

    private long touchDownTime = 0;
    private Refreshable mapUpdateListener;

    public TouchableWrapper(Context context, DispatchController2 rideController) {
        super(context);
        try {
            this.mapUpdateListener = rideController;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement UpdateMapAfterUserInterection");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Uptime is used because it only moves forward while the device is awake and is
                // not changed by clock adjustments.
                touchDownTime = SystemClock.uptimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                long elapse = SystemClock.uptimeMillis() - touchDownTime;
                // E.g. a press at 1000 ms released at 1250 ms gives 250 and refreshes; released at
                // 1150 ms it does not.
                if (elapse > 200) { //Touch held longer than 200 ms
                    mapUpdateListener.refresh();
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
