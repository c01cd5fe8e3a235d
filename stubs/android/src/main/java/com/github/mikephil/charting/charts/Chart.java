// Plain stand-in for the MPAndroidChart class of this name (the library is not served by the
// registries here). Written from the app's calls only; it keeps what the app hands it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Base of the charts: keeps the data the app sets, the highlighted entry and the listener, and
 * turns a tap into a selection (subclasses find the entry under the tap and draw).
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    protected Highlight highlighted;
    protected final Legend legend = new Legend();
    protected final Description description = new Description();
    protected final XAxis xAxis = new XAxis();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    protected float extraLeft, extraTop, extraRight, extraBottom;
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    private OnChartValueSelectedListener selectionListener;
    private MarkerView marker;
    private float downX, downY;
    private boolean moved;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(10f * density);
    }

    public T getData() {
        return data;
    }

    /** Keeps the data, drops any highlight and redraws. */
    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** Extra space around the drawing, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left * density;
        extraTop = top * density;
        extraRight = right * density;
        extraBottom = bottom * density;
        invalidate();
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTap;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** Highlights the first of highs, or nothing when null/empty; calls no listener. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    /** The highlighted entry, or null. */
    public Highlight getHighlighted() {
        return highlighted;
    }

    /** The entry a highlight points at, or null. */
    public Entry getEntryForHighlight(Highlight h) {
        if (data == null || h == null || h.getDataSetIndex() >= data.getDataSetCount()) return null;
        for (Entry e : data.getDataSetByIndex(h.getDataSetIndex()).getEntries()) {
            if (e.getX() == h.getX() && e.getY() == h.getY()) return e;
        }
        return null;
    }

    /** The entry under a tap at (x, y) in view pixels, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where the marker of an entry is drawn, in view pixels. */
    protected abstract float[] getMarkerPosition(Highlight h);

    /** A tap selects the entry under it (telling the listener), or clears the selection. */
    protected void onTap(float x, float y) {
        if (!highlightPerTap || data == null || !data.isHighlightEnabled()) return;
        Highlight h = getHighlightByTouchPoint(x, y);
        boolean same = h != null && highlighted != null && h.getX() == highlighted.getX()
                && h.getY() == highlighted.getY() && h.getDataSetIndex() == highlighted.getDataSetIndex();
        if (h == null || same) {
            highlighted = null;
            if (selectionListener != null) selectionListener.onNothingSelected();
        } else {
            highlighted = h;
            if (selectionListener != null) selectionListener.onValueSelected(getEntryForHighlight(h), h);
        }
        invalidate();
    }

    /** Whether touches do anything here; when not, they go on to the views below. */
    protected boolean wantsTouch() {
        return highlightPerTap;
    }

    /** Drag in x pixels since the last move; charts that scroll override it. */
    protected void onDrag(float dx) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !wantsTouch()) return super.onTouchEvent(event);
        float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (moved || Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    moved = true;
                    onDrag(event.getX() - downX);
                    downX = event.getX();
                    downY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    onTap(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Draws the marker above the highlighted entry, after the data. */
    protected void drawMarker(Canvas canvas) {
        if (marker == null || highlighted == null) return;
        Entry e = getEntryForHighlight(highlighted);
        float[] pos = getMarkerPosition(highlighted);
        if (e == null || pos == null) return;
        marker.refreshContent(e, highlighted);
        marker.draw(canvas, pos[0], pos[1]);
    }
}
