/*
 * Gives typed, final references to the views of activity_device_weigh_layout and a nested binding
 * for its included title layout. Either inflate overload builds the tree from that resource and
 * passes its root to bind, which finds each required view under the root in a fixed order. The
 * first ID not found stops the sequence and is reported by resource name in a
 * NullPointerException. Otherwise bind casts the root to ConstraintLayout and passes everything to
 * the private constructor, whose object getRoot then serves.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cxz.multipleview.MultipleStatusView;
import com.neo.superpet.R;
import com.neo.superpet.widget.DeviceStatusView;

public final class ActivityDeviceWeighLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView deviceSpoon;

    @NonNull
    public final ConstraintLayout deviceSpoonLogBox;

    @NonNull
    public final AppCompatTextView deviceSpoonLogTitle;

    @NonNull
    public final AppCompatTextView deviceSpoonNum;

    @NonNull
    public final AppCompatImageView deviceSpoonNumBg;

    @NonNull
    public final AppCompatTextView deviceSpoonNumLabel;

    /**
     * Uses the app's own DeviceStatusView class, so the view under this ID in the layout has to be
     * that class or the assignment in bind fails.
     */
    @NonNull
    public final DeviceStatusView deviceSpoonStatusView;

    @NonNull
    public final RecyclerView weighLogRecyclerview;

    @NonNull
    public final MultipleStatusView weighMultipleStatusView;

    /**
     * A nested binding, not a View, built in bind from the included title layout; its views are
     * reached through its own fields.
     */
    @NonNull
    public final PublicTitleLayoutBinding weighTitleLayout;

    @NonNull
    public final AppCompatImageView weightDeviceShe;

    /**
     * Only stores references; the non-null guarantee on the fields comes from bind having checked
     * each lookup first.
     */
    private ActivityDeviceWeighLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView deviceSpoon, @NonNull ConstraintLayout deviceSpoonLogBox,
            @NonNull AppCompatTextView deviceSpoonLogTitle, @NonNull AppCompatTextView deviceSpoonNum,
            @NonNull AppCompatImageView deviceSpoonNumBg, @NonNull AppCompatTextView deviceSpoonNumLabel,
            @NonNull DeviceStatusView deviceSpoonStatusView, @NonNull RecyclerView weighLogRecyclerview,
            @NonNull MultipleStatusView weighMultipleStatusView, @NonNull PublicTitleLayoutBinding weighTitleLayout,
            @NonNull AppCompatImageView weightDeviceShe) {
        this.rootView = rootView;
        this.deviceSpoon = deviceSpoon;
        this.deviceSpoonLogBox = deviceSpoonLogBox;
        this.deviceSpoonLogTitle = deviceSpoonLogTitle;
        this.deviceSpoonNum = deviceSpoonNum;
        this.deviceSpoonNumBg = deviceSpoonNumBg;
        this.deviceSpoonNumLabel = deviceSpoonNumLabel;
        this.deviceSpoonStatusView = deviceSpoonStatusView;
        this.weighLogRecyclerview = weighLogRecyclerview;
        this.weighMultipleStatusView = weighMultipleStatusView;
        this.weighTitleLayout = weighTitleLayout;
        this.weightDeviceShe = weightDeviceShe;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceWeighLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceWeighLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent, if given, only supplies LayoutParams, and the
        // explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_device_weigh_layout, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the add, so a missing view throws with the root already placed in
        // the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceWeighLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out with id still holding the missing view's ID,
        // while success returns from inside.
        missingId: {
            id = R.id.device_spoon;
            // findChildViewById searches below rootView, not rootView itself, and the typed local
            // casts the result, so a wrong widget class shows up as ClassCastException.
            AppCompatImageView deviceSpoon = ViewBindings.findChildViewById(rootView, id);
            if (deviceSpoon == null) {
                break missingId;
            }

            id = R.id.device_spoon_log_box;
            ConstraintLayout deviceSpoonLogBox = ViewBindings.findChildViewById(rootView, id);
            if (deviceSpoonLogBox == null) {
                break missingId;
            }

            id = R.id.device_spoon_log_title;
            AppCompatTextView deviceSpoonLogTitle = ViewBindings.findChildViewById(rootView, id);
            if (deviceSpoonLogTitle == null) {
                break missingId;
            }

            id = R.id.device_spoon_num;
            AppCompatTextView deviceSpoonNum = ViewBindings.findChildViewById(rootView, id);
            if (deviceSpoonNum == null) {
                break missingId;
            }

            id = R.id.device_spoon_num_bg;
            AppCompatImageView deviceSpoonNumBg = ViewBindings.findChildViewById(rootView, id);
            if (deviceSpoonNumBg == null) {
                break missingId;
            }

            id = R.id.device_spoon_num_label;
            AppCompatTextView deviceSpoonNumLabel = ViewBindings.findChildViewById(rootView, id);
            if (deviceSpoonNumLabel == null) {
                break missingId;
            }

            id = R.id.device_spoon_status_view;
            DeviceStatusView deviceSpoonStatusView = ViewBindings.findChildViewById(rootView, id);
            if (deviceSpoonStatusView == null) {
                break missingId;
            }

            id = R.id.weigh_log_recyclerview;
            RecyclerView weighLogRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (weighLogRecyclerview == null) {
                break missingId;
            }

            id = R.id.weigh_multiple_status_view;
            MultipleStatusView weighMultipleStatusView = ViewBindings.findChildViewById(rootView, id);
            if (weighMultipleStatusView == null) {
                break missingId;
            }

            id = R.id.weigh_title_layout;
            // Found as a plain View because it roots an included layout whose own lookups happen
            // in PublicTitleLayoutBinding.bind.
            View weighTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (weighTitleLayout == null) {
                break missingId;
            }
            // Unlike the first file's order, the nested binding is built before the final
            // weight_device_she lookup, so an exception from the nested bind comes first, ahead of
            // that view being missing.
            PublicTitleLayoutBinding binding_weighTitleLayout = PublicTitleLayoutBinding.bind(weighTitleLayout);

            id = R.id.weight_device_she;
            AppCompatImageView weightDeviceShe = ViewBindings.findChildViewById(rootView, id);
            if (weightDeviceShe == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException if the layout's root is
            // another class, even though every lookup passed.
            return new ActivityDeviceWeighLayoutBinding((ConstraintLayout) rootView, deviceSpoon, deviceSpoonLogBox,
                    deviceSpoonLogTitle, deviceSpoonNum, deviceSpoonNumBg, deviceSpoonNumLabel, deviceSpoonStatusView,
                    weighLogRecyclerview, weighMultipleStatusView, binding_weighTitleLayout, weightDeviceShe);
        }
        // Reached only after a break; getResourceName gives the full package:type/entry name of
        // the first ID that wasn't found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
