// Plain stand-in for the MPAndroidChart class of this name (the library is not served by the
// registries here). Written from the app's calls only; it keeps what the app hands it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** Draws each BarEntry as a bar of BarData's width (in x units) centred on its x. */
public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xPad() {
        return 0.5f;
    }

    /** The rectangle of a bar in view pixels. */
    protected RectF barRect(BarEntry e) {
        float half = data.getBarWidth() / 2f;
        return new RectF(pixelX(e.getX() - half), pixelY(Math.max(0f, e.getY())),
                pixelX(e.getX() + half), pixelY(Math.min(0f, e.getY())));
    }

    /** Draws one bar; subclasses may draw it another way. */
    protected void drawBar(Canvas canvas, RectF rect, Paint paint) {
        canvas.drawRect(rect, paint);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF r = barRect(e);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                drawBar(canvas, r, paint);
                drawValue(canvas, e, r.centerX(), r.top);
            }
        }
    }
}
