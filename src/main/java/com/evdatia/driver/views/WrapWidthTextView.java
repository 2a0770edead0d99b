/*
 * A text view that, after normal measuring, narrows its width to its widest laid-out line plus its
 * left and right compound padding, keeping the measured height. This removes empty space beside
 * short wrapped text.
 */
package com.evdatia.driver.views;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.widget.TextView;

/**
 *
 * A TextView whose width is the width of its widest line plus its compound
 * padding
 *
 */
public class WrapWidthTextView extends TextView {

    public WrapWidthTextView(Context context) {
        super(context);
    }

    public WrapWidthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapWidthTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        // The layout can be null before text is first laid out; the width from super is then kept.
        if (layout != null) {
            // Rounded up so the widest line still fits, e.g. lines of 120.3 and 98 px with 8 px
            // padding on each side give 121 + 16 = 137 px.
            int width = (int) FloatMath.ceil(getMaxLineWidth(layout))
                    + getCompoundPaddingLeft() + getCompoundPaddingRight();
            int height = getMeasuredHeight();
            setMeasuredDimension(width, height);
        }
    }

    private float getMaxLineWidth(Layout layout) {
        // Starting at zero means text without lines yields only the padding as width.
        float max_width = 0.0f;
        int lines = layout.getLineCount();
        for (int i = 0; i < lines; i++) {
            if (layout.getLineWidth(i) > max_width) {
                max_width = layout.getLineWidth(i);
            }
        }
        return max_width;
    }
}
