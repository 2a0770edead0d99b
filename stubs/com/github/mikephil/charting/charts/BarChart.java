// Stand-in for the charts library's BarChart: a View that keeps its data and settings and draws plain stacked bars.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.data.BarEntry;
import unnamed.BarChartData;
import unnamed.BarChartDataSet;
import unnamed.akl;

public class BarChart extends View {
    private final Paint paint = new Paint();
    /**
     * These settings are only stored here; onDraw draws no axes, grid lines or legend, which the
     * library renders from them.
     */
    private final Part axisLeft = new Part(), axisRight = new Part(), xAxis = new Part(), legend = new Part();
    private BarChartData data;
    private float phase = 1;
    String description;
    int maxVisibleValueCount;
    /**
     * These are stored but never read here, so touch, pinch zoom, bar shadows and value labels
     * have no effect, unlike in the library.
     */
    boolean pinchZoom, drawGridBackground, drawBarShadow, drawValueAboveBar, touchEnabled;

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    /** An axis or the legend (obfuscated setters: d enabled, a grid lines, b axis line, c labels, a(int) text colour, a(akl) position). */
    public static class Part {
        boolean enabled = true, gridLines = true, axisLine = true, labels = true;
        int textColor;
        akl position = akl.TOP;

        public void d(boolean b) { enabled = b; }
        public void a(boolean b) { gridLines = b; }
        public void b(boolean b) { axisLine = b; }
        public void c(boolean b) { labels = b; }
        public void a(int color) { textColor = color; }
        public void a(akl p) { position = p; }
    }

    public Part getAxisLeft() { return axisLeft; }
    public Part getAxisRight() { return axisRight; }
    public Part getXAxis() { return xAxis; }
    public Part getLegend() { return legend; }

    public void setDescription(String d) { description = d; }
    public void setMaxVisibleValueCount(int n) { maxVisibleValueCount = n; }
    public void setPinchZoom(boolean b) { pinchZoom = b; }
    public void setDrawGridBackground(boolean b) { drawGridBackground = b; }
    public void setDrawBarShadow(boolean b) { drawBarShadow = b; }
    public void setDrawValueAboveBar(boolean b) { drawValueAboveBar = b; }
    public void setTouchEnabled(boolean b) { touchEnabled = b; }

    public void setData(BarChartData data) { this.data = data; invalidate(); }

    /** Animates the bars' height over the given milliseconds. */
    public void a(int ms) {
        ValueAnimator v = ValueAnimator.ofFloat(0, 1).setDuration(ms);
        v.addUpdateListener(x -> { phase = (Float) x.getAnimatedValue(); invalidate(); });
        v.start();
    }

    @Override
    protected void onDraw(Canvas c) {
        // With no data this stub draws nothing, where the library shows a no-data message.
        if (data == null) return;
        float max = 0, w = getWidth() / (float) Math.max(1, data.xVals.size()), h = getHeight();
        for (BarChartDataSet s : data.dataSets) for (BarEntry e : s.entries) {
            float t = 0;
            for (float v : e.vals) t += v;
            max = Math.max(max, t);
        }
        if (max <= 0) return;
        for (BarChartDataSet s : data.dataSets) {
            float space = w * s.barSpacePercent / 200;
            for (BarEntry e : s.entries) {
                float y = h;
                for (int j = 0; j < e.vals.length; j++) {
                    paint.setColor(s.colors[j % s.colors.length]);
                    float top = y - e.vals[j] / max * h * phase;
                    c.drawRect(e.xIndex * w + space, top, (e.xIndex + 1) * w - space, y, paint);
                    y = top;
                }
            }
        }
    }
}
