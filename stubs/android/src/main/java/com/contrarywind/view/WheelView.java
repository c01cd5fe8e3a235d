// Plain stand-in for the Android-PickerView WheelView (com.contrarywind; the library is not
// served by the registries here). Written from the app's calls only.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of the adapter's items: itemsVisibleCount rows with the current item in the
 * middle. A vertical drag moves the current item a row per row height; when the finger lifts the
 * listener gets the new index. setCurrentItem calls no listener.
 */
public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int itemsVisibleCount = 11;
    private int currentItem;
    private float downY;
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, getResources().getDisplayMetrics());
        paint.setTextSize(18f * sp);
        paint.setTextAlign(Paint.Align.CENTER);
        rowHeight = 18f * sp * 2.2f;
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getItemsVisibleCount() {
        return itemsVisibleCount;
    }

    /** Rows shown; an even count is raised to the next odd one so one row is in the middle. */
    public void setItemsVisibleCount(int count) {
        itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The selected index, kept inside the adapter's items (0 when there are none). */
    public int getCurrentItem() {
        int n = count();
        if (n == 0) return 0;
        return Math.max(0, Math.min(currentItem, n - 1));
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) Math.ceil(rowHeight * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        int w = getSuggestedMinimumWidth();
        for (int i = 0; i < count(); i++) {
            w = Math.max(w, (int) Math.ceil(paint.measureText(String.valueOf(adapter.getItem(i)))));
        }
        w += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = count();
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - rowHeight / 2f, getWidth(), centerY - rowHeight / 2f, paint);
        canvas.drawLine(0, centerY + rowHeight / 2f, getWidth(), centerY + rowHeight / 2f, paint);
        if (n == 0) return;
        int half = itemsVisibleCount / 2 + 1;
        int cur = getCurrentItem();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int row = -half; row <= half; row++) {
            int index = cur + row;
            if (cyclic) index = (index % n + n) % n;
            else if (index < 0 || index >= n) continue;
            float y = centerY + row * rowHeight + dragOffset;
            paint.setColor(row == 0 && dragOffset == 0f ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(adapter.getItem(index)), cx, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = count();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - downY;
                downY = event.getY();
                int rows = (int) (dragOffset / rowHeight);
                if (rows != 0 && n > 0) {
                    int next = getCurrentItem() - rows;
                    if (cyclic) next = (next % n + n) % n;
                    else next = Math.max(0, Math.min(next, n - 1));
                    currentItem = next;
                    dragOffset -= rows * rowHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0f;
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                if (listener != null && n > 0) listener.onItemSelected(getCurrentItem());
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
