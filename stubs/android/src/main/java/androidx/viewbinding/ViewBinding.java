// Plain stand-in for androidx.viewbinding.ViewBinding (no registry serves it here),
// written from what the app's databinding classes call.
package androidx.viewbinding;

import android.view.View;

/** A binding of one inflated layout: gives its root view. */
public interface ViewBinding {
    View getRoot();
}
