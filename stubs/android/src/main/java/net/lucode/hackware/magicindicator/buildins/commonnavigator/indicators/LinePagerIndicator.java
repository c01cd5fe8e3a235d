// Plain stand-in for the MagicIndicator class of this name (the library is not served by the
// registries here). Written from the app's calls only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A rounded bar as wide as the selected title, lineHeight tall, yOffset above the bottom; while
 * the pager scrolls it moves toward the next title.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final List<Rect> bounds = new ArrayList<>();
    private float lineHeight;
    private float roundRadius;
    private float yOffset;
    private Integer[] colors = {Color.BLACK};
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3f * context.getResources().getDisplayMetrics().density;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    /** Colour per page, repeating; one colour for all pages is the usual case. */
    public void setColors(Integer... colors) {
        if (colors != null && colors.length > 0) this.colors = colors;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        bounds.clear();
        bounds.addAll(titleBounds);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bounds.isEmpty()) return;
        Rect cur = bounds.get(Math.max(0, Math.min(position, bounds.size() - 1)));
        Rect next = bounds.get(Math.max(0, Math.min(position + 1, bounds.size() - 1)));
        float left = cur.left + (next.left - cur.left) * offset;
        float right = cur.right + (next.right - cur.right) * offset;
        float bottom = getHeight() - yOffset;
        line.set(left, bottom - lineHeight, right, bottom);
        paint.setColor(colors[Math.abs(position) % colors.length]);
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
