// Plain stand-in for MultipleStatusView (com.cxz.multipleview; the library is not served by the
// registries here). Written from the app's calls only.
package com.cxz.multipleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A RelativeLayout whose children from the layout are its content. showLoading/showEmpty/
 * showError/showNoNetwork put the view for that state over the area and hide the content;
 * showContent hides the state view and shows the content again. The retry listener is set on
 * the shown state view's child with the app id "empty_retry_view" when it has one, else on the
 * whole state view.
 */
public class MultipleStatusView extends RelativeLayout {
    private static final String RETRY_ID_NAME = "empty_retry_view";
    private final List<View> stateViews = new ArrayList<>();
    private final Map<View, Integer> contentVisibility = new HashMap<>();
    private View shown;
    /** The empty view the app gave last; showEmpty() shows it again. */
    private View emptyView;
    private View.OnClickListener retryListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    /** Reads the app's app:emptyView layout (res/values/attrs.xml), the view showEmpty() shows. */
    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = getResources().getIdentifier("emptyView", "attr", context.getPackageName());
        if (attr == 0) return;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        int layout = a.getResourceId(0, 0);
        a.recycle();
        if (layout != 0) emptyView = LayoutInflater.from(context).inflate(layout, this, false);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        retryListener = listener;
        if (shown != null) bindRetry(shown);
    }

    public void showLoading() {
        ProgressBar bar = new ProgressBar(getContext());
        bar.setIndeterminate(true);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        showState(bar, lp);
    }

    public void showEmpty() {
        showState(emptyView != null ? emptyView : plainText("No data"), fill());
    }

    /** The empty state from the app's layout. */
    public void showEmpty(int layoutId) {
        showEmpty(layoutId, fill());
    }

    /** The empty state from the app's layout, laid out with the given params. */
    public void showEmpty(int layoutId, ViewGroup.LayoutParams layoutParams) {
        showEmpty(LayoutInflater.from(getContext()).inflate(layoutId, this, false), layoutParams);
    }

    /** The empty state from a view the app built. */
    public void showEmpty(View view, ViewGroup.LayoutParams layoutParams) {
        emptyView = view;
        showState(view, layoutParams);
    }

    public void showError() {
        showState(plainText("Error"), fill());
    }

    public void showNoNetwork() {
        showState(plainText("No network"), fill());
    }

    /** Hides the state view and gives the content children back the visibility they had. */
    public void showContent() {
        clearState();
        for (Map.Entry<View, Integer> e : contentVisibility.entrySet()) e.getKey().setVisibility(e.getValue());
        contentVisibility.clear();
    }

    private LayoutParams fill() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private View plainText(String label) {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(label);
        return text;
    }

    private void clearState() {
        for (View v : stateViews) removeView(v);
        stateViews.clear();
        shown = null;
    }

    private void showState(View view, ViewGroup.LayoutParams layoutParams) {
        clearState();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!contentVisibility.containsKey(child)) contentVisibility.put(child, child.getVisibility());
            child.setVisibility(GONE);
        }
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        stateViews.add(view);
        addView(view, layoutParams == null ? fill() : layoutParams);
        shown = view;
        bindRetry(view);
    }

    private void bindRetry(View stateView) {
        if (retryListener == null) return;
        int id = getResources().getIdentifier(RETRY_ID_NAME, "id", getContext().getPackageName());
        View retry = id == 0 ? null : stateView.findViewById(id);
        (retry != null ? retry : stateView).setOnClickListener(retryListener);
    }
}
