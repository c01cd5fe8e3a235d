/*
 * Gives typed, final references to the views of activity_device_smart_water_dispenser_layout, plus
 * a nested binding for its included title layout, so callers don't look views up themselves.
 * Either inflate overload builds the tree from that layout resource and passes its root to bind.
 * bind looks up each required ID in a fixed order, stops at the first one it can't find and throws
 * a NullPointerException that names it. When every view is found, bind casts the root to
 * ConstraintLayout and passes all references to the private constructor, so a binding object
 * exists only for a complete tree. getRoot returns that same root to the caller.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cxz.multipleview.MultipleStatusView;
import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;
import com.neo.superpet.widget.VerticalProgressBar;

/**
 * The constructor is private and every field is final, so the only way to get an instance is
 * through bind or inflate, and its references stay tied to one inflated tree for the object's
 * whole life.
 */
public final class ActivityDeviceSmartWaterDispenserLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView smartWaterDay;

    @NonNull
    public final AppCompatTextView smartWaterDayResidueLabel;

    /**
     * This field uses the app's own VerticalProgressBar class, so the layout has to declare this
     * ID on that widget class or bind fails when it assigns the found view.
     */
    @NonNull
    public final VerticalProgressBar smartWaterDayResidueProgress;

    @NonNull
    public final AppCompatImageView smartWaterDevice;

    @NonNull
    public final AppCompatTextView smartWaterDeviceBattery;

    @NonNull
    public final AppCompatTextView smartWaterDeviceBatteryLabel;

    @NonNull
    public final ConstraintLayout smartWaterDeviceLogBox;

    @NonNull
    public final AppCompatTextView smartWaterDeviceLogTitle;

    @NonNull
    public final AppCompatImageView smartWaterDeviceOn;

    @NonNull
    public final AppCompatTextView smartWaterDeviceOnline;

    @NonNull
    public final AppCompatImageView smartWaterDevicePower;

    @NonNull
    public final ConstraintLayout smartWaterDeviceStatusBox;

    /**
     * A ConstraintLayout Guideline is a helper that draws nothing and only positions other views,
     * but it is still a required lookup, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline smartWaterDeviceStatusLine;

    @NonNull
    public final ShapeableImageView smartWaterLogArrow;

    /**
     * This class sets no adapter on the list, so whatever code owns the binding has to supply one
     * before the list shows rows.
     */
    @NonNull
    public final RecyclerView smartWaterLogs;

    @NonNull
    public final ConstraintLayout smartWaterLowBox;

    @NonNull
    public final ShapeableImageView smartWaterLowIcon;

    @NonNull
    public final AppCompatCheckedTextView smartWaterLowWater;

    @NonNull
    public final ConstraintLayout smartWaterModeAutoBox;

    @NonNull
    public final ShapeableImageView smartWaterModeAutoIcon;

    @NonNull
    public final AppCompatCheckedTextView smartWaterModeAutoText;

    @NonNull
    public final ConstraintLayout smartWaterModeBox;

    @NonNull
    public final AppCompatTextView smartWaterModeBoxLabel;

    @NonNull
    public final LinearLayout smartWaterModeDayBox;

    @NonNull
    public final LinearLayout smartWaterModeNightBox;

    /**
     * From the com.cxz.multipleview library; bind only checks that a view with this ID exists and
     * is of this class.
     */
    @NonNull
    public final MultipleStatusView smartWaterMultipleStatusView;

    @NonNull
    public final AppCompatTextView smartWaterOfflineTodo;

    /**
     * This is not a View but the nested binding built in bind from the included title layout's
     * root; use its own getRoot to reach that view.
     */
    @NonNull
    public final PublicTitleLayoutBinding smartWaterTitleLayout;

    /**
     * Only stores the references and checks nothing, so the non-null promise on the fields depends
     * on bind rejecting every missing view before it calls this.
     */
    private ActivityDeviceSmartWaterDispenserLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView smartWaterDay, @NonNull AppCompatTextView smartWaterDayResidueLabel, @NonNull VerticalProgressBar smartWaterDayResidueProgress, @NonNull AppCompatImageView smartWaterDevice, @NonNull AppCompatTextView smartWaterDeviceBattery, @NonNull AppCompatTextView smartWaterDeviceBatteryLabel, @NonNull ConstraintLayout smartWaterDeviceLogBox, @NonNull AppCompatTextView smartWaterDeviceLogTitle, @NonNull AppCompatImageView smartWaterDeviceOn, @NonNull AppCompatTextView smartWaterDeviceOnline, @NonNull AppCompatImageView smartWaterDevicePower, @NonNull ConstraintLayout smartWaterDeviceStatusBox, @NonNull Guideline smartWaterDeviceStatusLine, @NonNull ShapeableImageView smartWaterLogArrow, @NonNull RecyclerView smartWaterLogs, @NonNull ConstraintLayout smartWaterLowBox, @NonNull ShapeableImageView smartWaterLowIcon, @NonNull AppCompatCheckedTextView smartWaterLowWater, @NonNull ConstraintLayout smartWaterModeAutoBox, @NonNull ShapeableImageView smartWaterModeAutoIcon, @NonNull AppCompatCheckedTextView smartWaterModeAutoText, @NonNull ConstraintLayout smartWaterModeBox, @NonNull AppCompatTextView smartWaterModeBoxLabel, @NonNull LinearLayout smartWaterModeDayBox, @NonNull LinearLayout smartWaterModeNightBox, @NonNull MultipleStatusView smartWaterMultipleStatusView, @NonNull AppCompatTextView smartWaterOfflineTodo, @NonNull PublicTitleLayoutBinding smartWaterTitleLayout) {
        this.rootView = rootView;
        this.smartWaterDay = smartWaterDay;
        this.smartWaterDayResidueLabel = smartWaterDayResidueLabel;
        this.smartWaterDayResidueProgress = smartWaterDayResidueProgress;
        this.smartWaterDevice = smartWaterDevice;
        this.smartWaterDeviceBattery = smartWaterDeviceBattery;
        this.smartWaterDeviceBatteryLabel = smartWaterDeviceBatteryLabel;
        this.smartWaterDeviceLogBox = smartWaterDeviceLogBox;
        this.smartWaterDeviceLogTitle = smartWaterDeviceLogTitle;
        this.smartWaterDeviceOn = smartWaterDeviceOn;
        this.smartWaterDeviceOnline = smartWaterDeviceOnline;
        this.smartWaterDevicePower = smartWaterDevicePower;
        this.smartWaterDeviceStatusBox = smartWaterDeviceStatusBox;
        this.smartWaterDeviceStatusLine = smartWaterDeviceStatusLine;
        this.smartWaterLogArrow = smartWaterLogArrow;
        this.smartWaterLogs = smartWaterLogs;
        this.smartWaterLowBox = smartWaterLowBox;
        this.smartWaterLowIcon = smartWaterLowIcon;
        this.smartWaterLowWater = smartWaterLowWater;
        this.smartWaterModeAutoBox = smartWaterModeAutoBox;
        this.smartWaterModeAutoIcon = smartWaterModeAutoIcon;
        this.smartWaterModeAutoText = smartWaterModeAutoText;
        this.smartWaterModeBox = smartWaterModeBox;
        this.smartWaterModeBoxLabel = smartWaterModeBoxLabel;
        this.smartWaterModeDayBox = smartWaterModeDayBox;
        this.smartWaterModeNightBox = smartWaterModeNightBox;
        this.smartWaterMultipleStatusView = smartWaterMultipleStatusView;
        this.smartWaterOfflineTodo = smartWaterOfflineTodo;
        this.smartWaterTitleLayout = smartWaterTitleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes get no parent-generated
     * LayoutParams, and the caller has to attach the returned root itself.
     */
    @NonNull
    public static ActivityDeviceSmartWaterDispenserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceSmartWaterDispenserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so that a non-null parent only
        // supplies LayoutParams here and the add happens explicitly below.
        View root = inflater.inflate(R.layout.activity_device_smart_water_dispenser_layout, parent, false);
        // When attachToParent is true, parent must be non-null, or the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the add, so if a view is missing the exception is thrown while the root
        // is already in the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceSmartWaterDispenserLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names exactly the view that
        // was missing; with two views absent, only the first in this order is reported.
        int id;
        // Labeled block: each failed lookup breaks out to the throw that follows it, while full
        // success returns from inside, so the code after the block runs only on a miss.
        missingId: {
            id = R.id.smart_water_day;
            // findChildViewById searches the views under rootView, not rootView itself, and the
            // result is cast when it is assigned to the typed local, so an ID on another widget
            // class raises ClassCastException and not the missing-view message.
            AppCompatTextView smartWaterDay = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterDay == null) {
                break missingId;
            }

            id = R.id.smart_water_day_residue_label;
            AppCompatTextView smartWaterDayResidueLabel = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterDayResidueLabel == null) {
                break missingId;
            }

            id = R.id.smart_water_day_residue_progress;
            VerticalProgressBar smartWaterDayResidueProgress = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterDayResidueProgress == null) {
                break missingId;
            }

            id = R.id.smart_water_device;
            AppCompatImageView smartWaterDevice = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterDevice == null) {
                break missingId;
            }

            id = R.id.smart_water_device_battery;
            AppCompatTextView smartWaterDeviceBattery = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterDeviceBattery == null) {
                break missingId;
            }

            id = R.id.smart_water_device_battery_label;
            AppCompatTextView smartWaterDeviceBatteryLabel = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterDeviceBatteryLabel == null) {
                break missingId;
            }

            id = R.id.smart_water_device_log_box;
            ConstraintLayout smartWaterDeviceLogBox = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterDeviceLogBox == null) {
                break missingId;
            }

            id = R.id.smart_water_device_log_title;
            AppCompatTextView smartWaterDeviceLogTitle = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterDeviceLogTitle == null) {
                break missingId;
            }

            id = R.id.smart_water_device_on;
            AppCompatImageView smartWaterDeviceOn = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterDeviceOn == null) {
                break missingId;
            }

            id = R.id.smart_water_device_online;
            AppCompatTextView smartWaterDeviceOnline = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterDeviceOnline == null) {
                break missingId;
            }

            id = R.id.smart_water_device_power;
            AppCompatImageView smartWaterDevicePower = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterDevicePower == null) {
                break missingId;
            }

            id = R.id.smart_water_device_status_box;
            ConstraintLayout smartWaterDeviceStatusBox = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterDeviceStatusBox == null) {
                break missingId;
            }

            id = R.id.smart_water_device_status_line;
            Guideline smartWaterDeviceStatusLine = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterDeviceStatusLine == null) {
                break missingId;
            }

            id = R.id.smart_water_log_arrow;
            ShapeableImageView smartWaterLogArrow = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterLogArrow == null) {
                break missingId;
            }

            id = R.id.smart_water_logs;
            RecyclerView smartWaterLogs = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterLogs == null) {
                break missingId;
            }

            id = R.id.smart_water_low_box;
            ConstraintLayout smartWaterLowBox = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterLowBox == null) {
                break missingId;
            }

            id = R.id.smart_water_low_icon;
            ShapeableImageView smartWaterLowIcon = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterLowIcon == null) {
                break missingId;
            }

            id = R.id.smart_water_low_water;
            AppCompatCheckedTextView smartWaterLowWater = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterLowWater == null) {
                break missingId;
            }

            id = R.id.smart_water_mode_auto_box;
            ConstraintLayout smartWaterModeAutoBox = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterModeAutoBox == null) {
                break missingId;
            }

            id = R.id.smart_water_mode_auto_icon;
            ShapeableImageView smartWaterModeAutoIcon = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterModeAutoIcon == null) {
                break missingId;
            }

            id = R.id.smart_water_mode_auto_text;
            AppCompatCheckedTextView smartWaterModeAutoText = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterModeAutoText == null) {
                break missingId;
            }

            id = R.id.smart_water_mode_box;
            ConstraintLayout smartWaterModeBox = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterModeBox == null) {
                break missingId;
            }

            id = R.id.smart_water_mode_box_label;
            AppCompatTextView smartWaterModeBoxLabel = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterModeBoxLabel == null) {
                break missingId;
            }

            id = R.id.smart_water_mode_day_box;
            LinearLayout smartWaterModeDayBox = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterModeDayBox == null) {
                break missingId;
            }

            id = R.id.smart_water_mode_night_box;
            LinearLayout smartWaterModeNightBox = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterModeNightBox == null) {
                break missingId;
            }

            id = R.id.smart_water_multiple_status_view;
            MultipleStatusView smartWaterMultipleStatusView = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterMultipleStatusView == null) {
                break missingId;
            }

            id = R.id.smart_water_offline_todo;
            AppCompatTextView smartWaterOfflineTodo = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterOfflineTodo == null) {
                break missingId;
            }

            id = R.id.smart_water_title_layout;
            // Looked up as a plain View because it is the root of an included layout; the lookups
            // of its children are handed to PublicTitleLayoutBinding.bind below.
            View smartWaterTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartWaterTitleLayout == null) {
                break missingId;
            }
            // This is the last step before construction, so any exception from the nested bind
            // surfaces only after all the outer views here were found.
            PublicTitleLayoutBinding binding_smartWaterTitleLayout = PublicTitleLayoutBinding.bind(smartWaterTitleLayout);

            // Casts rootView to ConstraintLayout; a root of any other class throws
            // ClassCastException here, after every lookup has passed.
            return new ActivityDeviceSmartWaterDispenserLayoutBinding((ConstraintLayout) rootView, smartWaterDay,
                    smartWaterDayResidueLabel, smartWaterDayResidueProgress, smartWaterDevice, smartWaterDeviceBattery,
                    smartWaterDeviceBatteryLabel, smartWaterDeviceLogBox, smartWaterDeviceLogTitle, smartWaterDeviceOn,
                    smartWaterDeviceOnline, smartWaterDevicePower, smartWaterDeviceStatusBox, smartWaterDeviceStatusLine,
                    smartWaterLogArrow, smartWaterLogs, smartWaterLowBox, smartWaterLowIcon, smartWaterLowWater,
                    smartWaterModeAutoBox, smartWaterModeAutoIcon, smartWaterModeAutoText, smartWaterModeBox,
                    smartWaterModeBoxLabel, smartWaterModeDayBox, smartWaterModeNightBox, smartWaterMultipleStatusView,
                    smartWaterOfflineTodo, binding_smartWaterTitleLayout);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reporting the missing view here makes the failure happen when binding, not later on the
        // first use of a field that would otherwise be null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
