package com.evdatia.common.views.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import unnamed.ToggleListener;

/**
 * Duty toggle: a click goes to the ToggleListener, which decides; the duty state is shown as the
 * selected state (on duty = selected) for a state-list image.
 */
public class AvailabilityToggleButton extends ImageView implements View.OnClickListener {
    private ToggleListener toggleListener;
    private boolean onDuty;

    public AvailabilityToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setToggleListener(ToggleListener listener) {
        toggleListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (toggleListener != null) toggleListener.onToggleClicked(this);
    }

    public void setOnDuty() {
        onDuty = true;
        refreshState();
    }

    public void setOffDuty() {
        onDuty = false;
        refreshState();
    }

    public boolean isOnDuty() {
        return onDuty;
    }

    public void refreshState() {
        setSelected(onDuty);
        refreshDrawableState();
    }
}
