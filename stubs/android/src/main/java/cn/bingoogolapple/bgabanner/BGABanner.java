// Plain stand-in for BGABanner (cn.bingoogolapple.bgabanner; the library is not served by the
// registries here). Written from the app's calls only.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page per model, inflated from the layout given to setData and filled by the app's
 * Adapter. It turns every 3 s (and on a horizontal swipe); a tap calls the Delegate with the
 * shown page's model.
 */
public class BGABanner extends FrameLayout {
    /** Fills a page's view with its model. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    /** Told when a page is tapped. */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    private static final long AUTO_PLAY_MS = 3000L;
    private final List<View> pages = new ArrayList<>();
    private final List<Object> models = new ArrayList<>();
    private Adapter adapter;
    private Delegate delegate;
    private View placeholder;
    private int current;
    private float downX;
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) showPage(current + 1);
            postDelayed(this, AUTO_PLAY_MS);
        }
    };

    public BGABanner(Context context) {
        super(context);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One page per model, each inflated from layoutResId; tips are not shown. */
    public void setData(int layoutResId, List<? extends Object> models, List<String> tips) {
        removeAllViews();
        pages.clear();
        this.models.clear();
        placeholder = null;
        current = 0;
        if (models != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (Object model : models) {
                View page = inflater.inflate(layoutResId, this, false);
                this.models.add(model);
                pages.add(page);
                addView(page);
            }
        }
        fillPages();
        showPage(0);
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        fillPages();
    }

    @SuppressWarnings("rawtypes")
    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Shows a blank page in place of the models until setData gives some. */
    public void showPlaceholder() {
        if (placeholder == null) {
            placeholder = new View(getContext());
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (View page : pages) page.setVisibility(GONE);
        placeholder.setVisibility(VISIBLE);
    }

    /** The index of the page shown. */
    public int getCurrentItem() {
        return current;
    }

    @SuppressWarnings("unchecked")
    private void fillPages() {
        if (adapter == null) return;
        for (int i = 0; i < pages.size(); i++) {
            adapter.fillBannerItem(this, pages.get(i), models.get(i), i);
        }
    }

    private void showPage(int index) {
        if (pages.isEmpty()) return;
        current = (index % pages.size() + pages.size()) % pages.size();
        if (placeholder != null) placeholder.setVisibility(GONE);
        for (int i = 0; i < pages.size(); i++) pages.get(i).setVisibility(i == current ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(autoPlay);
        postDelayed(autoPlay, AUTO_PLAY_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                removeCallbacks(autoPlay);
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    showPage(dx < 0 ? current + 1 : current - 1);
                } else if (!pages.isEmpty() && (placeholder == null || placeholder.getVisibility() != VISIBLE)) {
                    performClick();
                    if (delegate != null) delegate.onBannerItemClick(this, pages.get(current), models.get(current), current);
                }
                postDelayed(autoPlay, AUTO_PLAY_MS);
                return true;
            case MotionEvent.ACTION_CANCEL:
                postDelayed(autoPlay, AUTO_PLAY_MS);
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
