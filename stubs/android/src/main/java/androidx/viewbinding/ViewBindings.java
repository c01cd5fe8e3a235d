// Plain stand-in for androidx.viewbinding.ViewBindings (no registry serves it here),
// written from what the app's databinding classes call.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Lookup helper the binding classes use in bind(). */
public final class ViewBindings {
    private ViewBindings() {}

    /** Finds the view with this id among the children of rootView (root itself excluded), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
