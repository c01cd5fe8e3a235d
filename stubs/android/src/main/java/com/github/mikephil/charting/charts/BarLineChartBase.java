// Plain stand-in for the MPAndroidChart class of this name (the library is not served by the
// registries here). Written from the app's calls only; it keeps what the app hands it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * A chart on x/y axes. It shows the x range [xMin - pad, xMax + pad] divided by the zoom, from a
 * left edge set by moveViewToX or by dragging; y runs from min(0, yMin) to yMax.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom = false;
    private boolean highlightPerDrag = true;
    private float scaleX = 1f;
    private float viewLeftX = -Float.MAX_VALUE;
    protected float contentLeft, contentTop, contentRight, contentBottom;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDrag;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    /** Zooms by scaleX on top of the current zoom (never below the whole range); scaleY and the centre are not used. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        this.scaleX = Math.max(1f, this.scaleX * scaleX);
        invalidate();
    }

    /** Drops the zoom and the scroll, so the whole x range shows. */
    public void fitScreen() {
        scaleX = 1f;
        viewLeftX = -Float.MAX_VALUE;
        invalidate();
    }

    /** Puts x at the left edge of the shown range (as far as the data allows). */
    public void moveViewToX(float xValue) {
        viewLeftX = xValue;
        invalidate();
    }

    /** Extra x space before the first and after the last entry. */
    protected float xPad() {
        return 0f;
    }

    protected float rangeMin() {
        return data == null ? 0f : data.getXMin() - xPad();
    }

    protected float visibleRange() {
        float full = data == null ? 1f : data.getXMax() + xPad() - rangeMin();
        return Math.max(full, 1e-3f) / scaleX;
    }

    /** The left edge of the shown range, kept inside the data. */
    public float getLowestVisibleX() {
        float min = rangeMin();
        float max = data == null ? min : data.getXMax() + xPad() - visibleRange();
        return Math.max(min, Math.min(viewLeftX, Math.max(min, max)));
    }

    protected float yMin() {
        return data == null ? 0f : Math.min(0f, data.getYMin());
    }

    protected float yMax() {
        float max = data == null ? 1f : data.getYMax();
        return max <= yMin() ? yMin() + 1f : max;
    }

    protected void computeContent() {
        float label = xAxis.isEnabled() ? paint.getTextSize() * 1.6f : 0f;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        contentLeft = getPaddingLeft() + extraLeft;
        contentRight = getWidth() - getPaddingRight() - extraRight;
        contentTop = getPaddingTop() + extraTop + (bottom ? 0f : label);
        contentBottom = getHeight() - getPaddingBottom() - extraBottom - (bottom ? label : 0f);
    }

    public float pixelX(float x) {
        return contentLeft + (x - getLowestVisibleX()) / visibleRange() * (contentRight - contentLeft);
    }

    public float pixelY(float y) {
        return contentBottom - (y - yMin()) / (yMax() - yMin()) * (contentBottom - contentTop);
    }

    @Override
    protected boolean wantsTouch() {
        return super.wantsTouch() || dragEnabled;
    }

    @Override
    protected void onDrag(float dx) {
        if (!dragEnabled || contentRight <= contentLeft) return;
        viewLeftX = getLowestVisibleX() - dx / (contentRight - contentLeft) * visibleRange();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeContent();
        drawAxes(canvas);
        if (data != null) {
            int save = canvas.save();
            canvas.clipRect(contentLeft, getPaddingTop(), contentRight, getHeight() - getPaddingBottom());
            drawData(canvas);
            drawHighlightLine(canvas);
            canvas.restoreToCount(save);
        }
        drawMarker(canvas);
    }

    private void drawAxes(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.LTGRAY);
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            float[] dash = axisLeft.getGridDash();
            paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
            int n = Math.max(2, axisLeft.getLabelCount());
            for (int i = 0; i < n; i++) {
                float y = contentBottom - i * (contentBottom - contentTop) / (n - 1);
                canvas.drawLine(contentLeft, y, contentRight, y, paint);
            }
            paint.setPathEffect(null);
        }
        if (!xAxis.isEnabled()) return;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = bottom ? contentBottom : contentTop;
        paint.setColor(Color.GRAY);
        if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(contentLeft, axisY, contentRight, axisY, paint);
        if (data == null) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        float textY = bottom ? axisY + paint.getTextSize() * 1.2f : axisY - paint.getTextSize() * 0.4f;
        int n = xAxis.getLabelCount();
        float left = getLowestVisibleX();
        if (xAxis.isForceLabelsEnabled()) {
            for (int i = 0; i < n; i++) {
                float x = n == 1 ? left : left + i * visibleRange() / (n - 1);
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), pixelX(x), textY, paint);
            }
        } else if (n > 0) {
            float g = Math.max(xAxis.getGranularity(), 1e-3f);
            float step = (float) Math.ceil(Math.max(g, visibleRange() / n) / g) * g;
            for (float x = (float) Math.ceil(left / step) * step; x <= left + visibleRange(); x += step) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), pixelX(x), textY, paint);
            }
        }
    }

    private void drawHighlightLine(Canvas canvas) {
        if (highlighted == null) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.GRAY);
        float x = pixelX(highlighted.getX());
        canvas.drawLine(x, contentTop, x, contentBottom, paint);
    }

    /** Draws the entries (lines or bars) inside the content area. */
    protected abstract void drawData(Canvas canvas);

    /** Draws the value text above an entry when the data asks for it. */
    protected void drawValue(Canvas canvas, Entry e, float px, float py) {
        if (!data.isDrawValuesEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(data.formatValue(e.getY()), px, py - paint.getTextSize() * 0.5f, paint);
    }

    /** The entry nearest in x to the tap, if within half a shown x unit or 24dp. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null) return null;
        computeContent();
        float limit = Math.max(24f * density, (contentRight - contentLeft) / visibleRange() / 2f);
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            for (Entry e : data.getDataSetByIndex(s).getEntries()) {
                float d = Math.abs(pixelX(e.getX()) - x);
                if (d <= limit && d < bestDist) {
                    bestDist = d;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        computeContent();
        return new float[]{pixelX(h.getX()), pixelY(h.getY())};
    }
}
