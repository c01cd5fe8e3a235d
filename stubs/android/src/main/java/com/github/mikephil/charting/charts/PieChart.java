// Plain stand-in for the MPAndroidChart class of this name (the library is not served by the
// registries here). Written from the app's calls only; it keeps what the app hands it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/** Draws its one PieDataSet as slices, clockwise from rotationAngle (degrees, 0 = three o'clock). */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private boolean drawEntryLabels = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isUsePercentValues() {
        return usePercentValues;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the pie radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** Radius of the translucent ring around the hole, in percent of the pie radius. */
    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /**
     * This stub only stores the flag and draws no centre text, unlike the library's PieChart,
     * which draws its centre text when this is on.
     */
    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    private float total(PieDataSet set) {
        float sum = 0f;
        for (PieEntry e : set.getEntries()) sum += Math.abs(e.getValue());
        return sum;
    }

    private void computeOval() {
        float left = getPaddingLeft() + extraLeft, top = getPaddingTop() + extraTop;
        float right = getWidth() - getPaddingRight() - extraRight, bottom = getHeight() - getPaddingBottom() - extraBottom;
        float r = Math.max(0f, Math.min(right - left, bottom - top) / 2f);
        float cx = (left + right) / 2f, cy = (top + bottom) / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = data == null ? null : data.getDataSet();
        if (set == null) return;
        computeOval();
        float sum = total(set);
        if (sum <= 0f || oval.width() <= 0f) return;
        float r = oval.width() / 2f;
        float gapDeg = (float) Math.toDegrees(set.getSliceSpace() * density / r);
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / sum * 360f;
            float drawn = sweep > gapDeg ? sweep - gapDeg : sweep;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + (sweep - drawn) / 2f, drawn, true, paint);
            if (data.isDrawValuesEnabled()) {
                double mid = Math.toRadians(angle + sweep / 2f);
                String text = data.formatValue(usePercentValues ? Math.abs(e.getValue()) / sum * 100f : e.getValue());
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, oval.centerX() + (float) Math.cos(mid) * r * 0.7f,
                        oval.centerY() + (float) Math.sin(mid) * r * 0.7f, paint);
            }
            if (drawEntryLabels && e.getLabel() != null) {
                double mid = Math.toRadians(angle + sweep / 2f);
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), oval.centerX() + (float) Math.cos(mid) * r * 0.5f,
                        oval.centerY() + (float) Math.sin(mid) * r * 0.5f, paint);
            }
            angle += sweep;
        }
        if (drawHole) {
            if (transparentCircleRadius > holeRadius) {
                paint.setColor(transparentCircleColor);
                paint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(oval.centerX(), oval.centerY(), r * transparentCircleRadius / 100f, paint);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(oval.centerX(), oval.centerY(), r * holeRadius / 100f, paint);
        }
        drawMarker(canvas);
    }

    /** The slice under the point: by its distance from the centre and its angle. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = data == null ? null : data.getDataSet();
        if (set == null) return null;
        computeOval();
        float dx = x - oval.centerX(), dy = y - oval.centerY();
        float r = oval.width() / 2f;
        double dist = Math.sqrt(dx * dx + dy * dy);
        if (dist > r || (drawHole && dist < r * holeRadius / 100f)) return null;
        float sum = total(set);
        if (sum <= 0f) return null;
        float touch = (float) Math.toDegrees(Math.atan2(dy, dx));
        float rel = ((touch - rotationAngle) % 360f + 360f) % 360f;
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / sum * 360f;
            if (rel >= start && rel < start + sweep) return new Highlight(i, e.getY(), 0);
            start += sweep;
        }
        return null;
    }

    /** A pie highlight keeps the slice index as its x. */
    @Override
    public PieEntry getEntryForHighlight(Highlight h) {
        PieDataSet set = data == null || h == null ? null : data.getDataSet();
        int i = h == null ? -1 : (int) h.getX();
        return set != null && i >= 0 && i < set.getEntryCount() ? set.getEntryForIndex(i) : null;
    }

    /**
     * This stub always puts the marker at the pie centre, whereas the library's PieChart places it
     * on the highlighted slice, out from the centre along that slice's middle angle.
     */
    @Override
    protected float[] getMarkerPosition(Highlight h) {
        computeOval();
        return new float[]{oval.centerX(), oval.centerY()};
    }
}
