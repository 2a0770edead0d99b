/*
 * Draws a row of dot images for the pages of a ViewPager and slides one marker image across them
 * as the pager scrolls. setViewPager supplies the page count for measuring and drawing. The pager
 * must also report page changes to this view, because onPageScrolled is what updates the position
 * and offset and triggers a redraw. Every page-change callback is then passed on to the optional
 * listener.
 */
package com.evdatia.driver.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.evdatia.driver.R;

public class PageIndicators extends View implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private int currentPosition;
    private float positionOffset;
    private int dotSpacing;

    /**
     * Field initializers run before the constructor body, so the drawables already exist when
     * dotSpacing is computed.
     */
    BitmapDrawable activeDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.bullet_selected);
    BitmapDrawable inactiveDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.bullet);

    private ViewPager.OnPageChangeListener listener;

    public PageIndicators(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Spacing is 40% of the dot width, e.g. a 20 px wide dot gives 8 px.
        dotSpacing = (int) (activeDrawable.getIntrinsicWidth() * 0.4);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int result = size;

        // Without a pager the requested size is used as it is, whatever the measure mode.
        if (mode == MeasureSpec.EXACTLY || viewPager == null) {
            //We were told how big to be
            result = size;
        } else {
            final int dotCount = isInEditMode() ? 5 : viewPager.getAdapter().getCount();
            // In edit mode five dots are assumed. With 5 dots, 20 px dots, 8 px spacing and no
            // padding: 100 + 80 + 1 + 32 = 213 px.
            result = getPaddingLeft() + getPaddingRight() + (dotCount * activeDrawable.getIntrinsicWidth()) +
                    ((dotCount - 1) * activeDrawable.getIntrinsicWidth()) + 1;
            result += dotSpacing * (dotCount - 1);

            //Respect AT_MOST value if that was what is called for by measureSpec
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }

        return result;
    }

    private int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        int result = size;

        if (mode == MeasureSpec.EXACTLY) {
            //We were told how big to be
            result = size;
        } else {
            // One dot's height plus vertical padding and one pixel, e.g. 20 + 0 + 0 + 1 = 21 px.
            result = activeDrawable.getIntrinsicHeight() + getPaddingTop() + getPaddingBottom() + 1;
            //Respect AT_MOST value if that was what is called for by measureSpec
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager != null && (viewPager.getAdapter() != null || (isInEditMode()))) {
            // Five dots are drawn in the layout preview, where no adapter exists.
            final int dotCount = isInEditMode() ? 5 : viewPager.getAdapter().getCount();

            //Set some bounds on our drawables
            activeDrawable.setBounds(0, 0, activeDrawable.getIntrinsicWidth(), activeDrawable.getIntrinsicHeight());
            inactiveDrawable.setBounds(0, 0, inactiveDrawable.getIntrinsicWidth(), inactiveDrawable.getIntrinsicHeight());

            float dotTotalWidth = (activeDrawable.getIntrinsicWidth() + dotSpacing);
            // Centres the row: with a 300 px canvas, 5 dots and 28 px per slot, drawing starts at
            // 150 - 70 = 80 px.
            canvas.translate(canvas.getWidth() / 2 - (int) ((dotCount * dotTotalWidth) / 2f), canvas.getHeight() / 2 - activeDrawable.getIntrinsicHeight() / 2);
            // Saved after centring, so restore brings the origin back to the first slot once the
            // loop has moved it.
            canvas.save();

            for (int i = 0; i < dotCount; i++) {
                // The active drawable is drawn at every slot; the inactive drawable is drawn over
                // the current slot afterwards.
                activeDrawable.draw(canvas);
                if (i < dotCount) {
                    canvas.translate(dotTotalWidth, 0);
                }
            }
            canvas.restore();
            // Moves the marker by a fraction of a slot while scrolling, e.g. position 1 with
            // offset 0.5 is 1.5 × 28 = 42 px from the first slot.
            canvas.translate((currentPosition + positionOffset) * dotTotalWidth, 0);
            inactiveDrawable.draw(canvas);

            super.onDraw(canvas);
        } else {
            super.onDraw(canvas);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The position and offset come only from this callback, so the marker moves only while the
        // pager reports scrolling here.
        this.currentPosition = position;
        this.positionOffset = positionOffset;
        invalidate();
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int i) {
        if (listener != null) {
            listener.onPageSelected(i);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        if (listener != null) {
            listener.onPageScrollStateChanged(i);
        }

    }

    public ViewPager.OnPageChangeListener getListener() {
        return listener;
    }

    public void setListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }
}
