/*
 * Binds the children of the activity_pet_weigh_index_layout layout to typed final fields, so
 * callers reach each view without looking it up by id. The inflate methods inflate the layout and
 * pass its root to bind, and bind can also be called directly on a view already inflated from that
 * layout. bind looks up thirty-one child ids in a fixed order and stops at the first one it cannot
 * find, throwing with that id's resource name. Only when all thirty-one are found does it call the
 * private constructor, so every instance holds the NestedScrollView root and all children as
 * non-null references.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.neo.superpet.R;
import com.neo.superpet.widget.SubsectionProgressView;

/**
 * Instances are immutable holders, and the private constructor is reached only from bind, so no
 * caller ever receives a binding with a missing view.
 */
public final class ActivityPetWeighIndexLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView; it is the same object passed to bind, cast from View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field below is non-null by construction, because bind throws before building an
   * instance if any lookup returns null; each field pairs with the R.id of the same name written
   * in snake case.
   */
  @NonNull
  public final ConstraintLayout weighCompareBox;

  @NonNull
  public final ConstraintLayout weighCompareContentBox;

  @NonNull
  public final ConstraintLayout weighCompareLastWeekBox;

  @NonNull
  public final AppCompatTextView weighCompareLastWeekLabel;

  @NonNull
  public final AppCompatTextView weighCompareLastWeekNumber;

  @NonNull
  public final AppCompatTextView weighCompareLastWeekOffset;

  @NonNull
  public final AppCompatTextView weighCompareLastWeekUnit;

  @NonNull
  public final ConstraintLayout weighCompareLastYearBox;

  @NonNull
  public final AppCompatTextView weighCompareLastYearLabel;

  @NonNull
  public final AppCompatTextView weighCompareLastYearNumber;

  @NonNull
  public final AppCompatTextView weighCompareLastYearOffset;

  @NonNull
  public final AppCompatTextView weighCompareLastYearUnit;

  @NonNull
  public final AppCompatTextView weighCompareTitle;

  @NonNull
  public final AppCompatImageView weighCompareTitleIcon;

  @NonNull
  public final ConstraintLayout weighLogBox;

  @NonNull
  public final ConstraintLayout weighLogCellDataBox;

  @NonNull
  public final AppCompatTextView weighLogDate;

  @NonNull
  public final AppCompatTextView weighLogLabel;

  /**
   * A LineChart from the MPAndroidChart library; bind types its lookup as LineChart, so the layout
   * must declare that class or a subclass under weigh_log_line_chart for binding to succeed.
   */
  @NonNull
  public final LineChart weighLogLineChart;

  @NonNull
  public final AppCompatTextView weighLogNumber;

  @NonNull
  public final AppCompatTextView weighLogTitle;

  @NonNull
  public final AppCompatTextView weighLogUnit;

  @NonNull
  public final ConstraintLayout weighReferBox;

  @NonNull
  public final AppCompatTextView weighReferDesc;

  @NonNull
  public final AppCompatTextView weighReferDescLabel;

  @NonNull
  public final AppCompatTextView weighReferDescNumber;

  @NonNull
  public final AppCompatTextView weighReferDescUnit;

  /**
   * Typed as the app's own SubsectionProgressView; weigh_refer_progress must resolve to that class
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SubsectionProgressView weighReferProgress;

  @NonNull
  public final AppCompatTextView weighReferTitle;

  @NonNull
  public final AppCompatImageView weighReferTitleIcon;

  @NonNull
  public final AppCompatImageView weighReferTitleInfo;

  /**
   * Takes the root plus thirty-one children in exactly the order bind passes them. Many
   * neighbouring parameters share the type AppCompatTextView, so reordering either side still
   * compiles but wires fields to the wrong views; keep this list, the field assignments and bind's
   * call in step.
   */
  private ActivityPetWeighIndexLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout weighCompareBox,
      @NonNull ConstraintLayout weighCompareContentBox,
      @NonNull ConstraintLayout weighCompareLastWeekBox,
      @NonNull AppCompatTextView weighCompareLastWeekLabel,
      @NonNull AppCompatTextView weighCompareLastWeekNumber,
      @NonNull AppCompatTextView weighCompareLastWeekOffset,
      @NonNull AppCompatTextView weighCompareLastWeekUnit,
      @NonNull ConstraintLayout weighCompareLastYearBox,
      @NonNull AppCompatTextView weighCompareLastYearLabel,
      @NonNull AppCompatTextView weighCompareLastYearNumber,
      @NonNull AppCompatTextView weighCompareLastYearOffset,
      @NonNull AppCompatTextView weighCompareLastYearUnit,
      @NonNull AppCompatTextView weighCompareTitle,
      @NonNull AppCompatImageView weighCompareTitleIcon, @NonNull ConstraintLayout weighLogBox,
      @NonNull ConstraintLayout weighLogCellDataBox, @NonNull AppCompatTextView weighLogDate,
      @NonNull AppCompatTextView weighLogLabel, @NonNull LineChart weighLogLineChart,
      @NonNull AppCompatTextView weighLogNumber, @NonNull AppCompatTextView weighLogTitle,
      @NonNull AppCompatTextView weighLogUnit, @NonNull ConstraintLayout weighReferBox,
      @NonNull AppCompatTextView weighReferDesc,
      @NonNull AppCompatTextView weighReferDescLabel,
      @NonNull AppCompatTextView weighReferDescNumber,
      @NonNull AppCompatTextView weighReferDescUnit,
      @NonNull SubsectionProgressView weighReferProgress,
      @NonNull AppCompatTextView weighReferTitle,
      @NonNull AppCompatImageView weighReferTitleIcon,
      @NonNull AppCompatImageView weighReferTitleInfo) {
    this.rootView = rootView;
    this.weighCompareBox = weighCompareBox;
    this.weighCompareContentBox = weighCompareContentBox;
    this.weighCompareLastWeekBox = weighCompareLastWeekBox;
    this.weighCompareLastWeekLabel = weighCompareLastWeekLabel;
    this.weighCompareLastWeekNumber = weighCompareLastWeekNumber;
    this.weighCompareLastWeekOffset = weighCompareLastWeekOffset;
    this.weighCompareLastWeekUnit = weighCompareLastWeekUnit;
    this.weighCompareLastYearBox = weighCompareLastYearBox;
    this.weighCompareLastYearLabel = weighCompareLastYearLabel;
    this.weighCompareLastYearNumber = weighCompareLastYearNumber;
    this.weighCompareLastYearOffset = weighCompareLastYearOffset;
    this.weighCompareLastYearUnit = weighCompareLastYearUnit;
    this.weighCompareTitle = weighCompareTitle;
    this.weighCompareTitleIcon = weighCompareTitleIcon;
    this.weighLogBox = weighLogBox;
    this.weighLogCellDataBox = weighLogCellDataBox;
    this.weighLogDate = weighLogDate;
    this.weighLogLabel = weighLogLabel;
    this.weighLogLineChart = weighLogLineChart;
    this.weighLogNumber = weighLogNumber;
    this.weighLogTitle = weighLogTitle;
    this.weighLogUnit = weighLogUnit;
    this.weighReferBox = weighReferBox;
    this.weighReferDesc = weighReferDesc;
    this.weighReferDescLabel = weighReferDescLabel;
    this.weighReferDescNumber = weighReferDescNumber;
    this.weighReferDescUnit = weighReferDescUnit;
    this.weighReferProgress = weighReferProgress;
    this.weighReferTitle = weighReferTitle;
    this.weighReferTitleIcon = weighReferTitleIcon;
    this.weighReferTitleInfo = weighReferTitleInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object on every call, the root that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityPetWeighIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing attachToParent false means the null parent is never dereferenced; the root gets no
    // layout params from a container, and the caller must place getRoot into a hierarchy itself,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetWeighIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, while still generating layout params from parent when one is given.
    View root = inflater.inflate(R.layout.activity_pet_weigh_index_layout, parent, false);
    // Attaching by hand keeps the return value equal to the inflated root; this branch requires a
    // non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, and throws NullPointerException if the
    // inflated layout lacks any required id.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only ones produced by inflate; rootView must
   * be a NestedScrollView, or the cast in the return throws ClassCastException once every lookup
   * has succeeded.
   */
  @NonNull
  public static ActivityPetWeighIndexLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the one reported is the
      // earliest here. For example, with weigh_compare_content_box and weigh_log_box both missing,
      // id equals R.id.weigh_compare_content_box at the break and only that name appears in the
      // message.
      id = R.id.weigh_compare_box;
      // findChildViewById searches beneath rootView and is generic, so its result is cast to the
      // declared variable type; a view of another class under this id raises ClassCastException
      // rather than the missing-view error.
      ConstraintLayout weighCompareBox = ViewBindings.findChildViewById(rootView, id);
      if (weighCompareBox == null) {
        break missingId;
      }

      id = R.id.weigh_compare_content_box;
      ConstraintLayout weighCompareContentBox = ViewBindings.findChildViewById(rootView, id);
      if (weighCompareContentBox == null) {
        break missingId;
      }

      id = R.id.weigh_compare_last_week_box;
      ConstraintLayout weighCompareLastWeekBox = ViewBindings.findChildViewById(rootView, id);
      if (weighCompareLastWeekBox == null) {
        break missingId;
      }

      id = R.id.weigh_compare_last_week_label;
      AppCompatTextView weighCompareLastWeekLabel = ViewBindings.findChildViewById(rootView, id);
      if (weighCompareLastWeekLabel == null) {
        break missingId;
      }

      id = R.id.weigh_compare_last_week_number;
      AppCompatTextView weighCompareLastWeekNumber = ViewBindings.findChildViewById(rootView, id);
      if (weighCompareLastWeekNumber == null) {
        break missingId;
      }

      id = R.id.weigh_compare_last_week_offset;
      AppCompatTextView weighCompareLastWeekOffset = ViewBindings.findChildViewById(rootView, id);
      if (weighCompareLastWeekOffset == null) {
        break missingId;
      }

      id = R.id.weigh_compare_last_week_unit;
      AppCompatTextView weighCompareLastWeekUnit = ViewBindings.findChildViewById(rootView, id);
      if (weighCompareLastWeekUnit == null) {
        break missingId;
      }

      id = R.id.weigh_compare_last_year_box;
      ConstraintLayout weighCompareLastYearBox = ViewBindings.findChildViewById(rootView, id);
      if (weighCompareLastYearBox == null) {
        break missingId;
      }

      id = R.id.weigh_compare_last_year_label;
      AppCompatTextView weighCompareLastYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (weighCompareLastYearLabel == null) {
        break missingId;
      }

      id = R.id.weigh_compare_last_year_number;
      AppCompatTextView weighCompareLastYearNumber = ViewBindings.findChildViewById(rootView, id);
      if (weighCompareLastYearNumber == null) {
        break missingId;
      }

      id = R.id.weigh_compare_last_year_offset;
      AppCompatTextView weighCompareLastYearOffset = ViewBindings.findChildViewById(rootView, id);
      if (weighCompareLastYearOffset == null) {
        break missingId;
      }

      id = R.id.weigh_compare_last_year_unit;
      AppCompatTextView weighCompareLastYearUnit = ViewBindings.findChildViewById(rootView, id);
      if (weighCompareLastYearUnit == null) {
        break missingId;
      }

      id = R.id.weigh_compare_title;
      AppCompatTextView weighCompareTitle = ViewBindings.findChildViewById(rootView, id);
      if (weighCompareTitle == null) {
        break missingId;
      }

      id = R.id.weigh_compare_title_icon;
      AppCompatImageView weighCompareTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (weighCompareTitleIcon == null) {
        break missingId;
      }

      // The chart-section lookups follow the same pattern; only the declared variable types
      // differ, and those types are what give each field its class.
      id = R.id.weigh_log_box;
      ConstraintLayout weighLogBox = ViewBindings.findChildViewById(rootView, id);
      if (weighLogBox == null) {
        break missingId;
      }

      id = R.id.weigh_log_cell_data_box;
      ConstraintLayout weighLogCellDataBox = ViewBindings.findChildViewById(rootView, id);
      if (weighLogCellDataBox == null) {
        break missingId;
      }

      id = R.id.weigh_log_date;
      AppCompatTextView weighLogDate = ViewBindings.findChildViewById(rootView, id);
      if (weighLogDate == null) {
        break missingId;
      }

      id = R.id.weigh_log_label;
      AppCompatTextView weighLogLabel = ViewBindings.findChildViewById(rootView, id);
      if (weighLogLabel == null) {
        break missingId;
      }

      // Declaring the local as LineChart is what makes the chart's lookup typed; nothing else in
      // bind distinguishes it from the text views.
      id = R.id.weigh_log_line_chart;
      LineChart weighLogLineChart = ViewBindings.findChildViewById(rootView, id);
      if (weighLogLineChart == null) {
        break missingId;
      }

      id = R.id.weigh_log_number;
      AppCompatTextView weighLogNumber = ViewBindings.findChildViewById(rootView, id);
      if (weighLogNumber == null) {
        break missingId;
      }

      id = R.id.weigh_log_title;
      AppCompatTextView weighLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (weighLogTitle == null) {
        break missingId;
      }

      id = R.id.weigh_log_unit;
      AppCompatTextView weighLogUnit = ViewBindings.findChildViewById(rootView, id);
      if (weighLogUnit == null) {
        break missingId;
      }

      id = R.id.weigh_refer_box;
      ConstraintLayout weighReferBox = ViewBindings.findChildViewById(rootView, id);
      if (weighReferBox == null) {
        break missingId;
      }

      id = R.id.weigh_refer_desc;
      AppCompatTextView weighReferDesc = ViewBindings.findChildViewById(rootView, id);
      if (weighReferDesc == null) {
        break missingId;
      }

      id = R.id.weigh_refer_desc_label;
      AppCompatTextView weighReferDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (weighReferDescLabel == null) {
        break missingId;
      }

      id = R.id.weigh_refer_desc_number;
      AppCompatTextView weighReferDescNumber = ViewBindings.findChildViewById(rootView, id);
      if (weighReferDescNumber == null) {
        break missingId;
      }

      id = R.id.weigh_refer_desc_unit;
      AppCompatTextView weighReferDescUnit = ViewBindings.findChildViewById(rootView, id);
      if (weighReferDescUnit == null) {
        break missingId;
      }

      id = R.id.weigh_refer_progress;
      SubsectionProgressView weighReferProgress = ViewBindings.findChildViewById(rootView, id);
      if (weighReferProgress == null) {
        break missingId;
      }

      id = R.id.weigh_refer_title;
      AppCompatTextView weighReferTitle = ViewBindings.findChildViewById(rootView, id);
      if (weighReferTitle == null) {
        break missingId;
      }

      id = R.id.weigh_refer_title_icon;
      AppCompatImageView weighReferTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (weighReferTitleIcon == null) {
        break missingId;
      }

      // Last of the checks; reaching the return below means all thirty-one locals are non-null.
      id = R.id.weigh_refer_title_info;
      AppCompatImageView weighReferTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (weighReferTitleInfo == null) {
        break missingId;
      }

      // This cast is the only check made on rootView's own class, and it runs after all children
      // have been found.
      return new ActivityPetWeighIndexLayoutBinding((NestedScrollView) rootView, weighCompareBox,
          weighCompareContentBox, weighCompareLastWeekBox, weighCompareLastWeekLabel,
          weighCompareLastWeekNumber, weighCompareLastWeekOffset, weighCompareLastWeekUnit,
          weighCompareLastYearBox, weighCompareLastYearLabel, weighCompareLastYearNumber,
          weighCompareLastYearOffset, weighCompareLastYearUnit, weighCompareTitle,
          weighCompareTitleIcon, weighLogBox, weighLogCellDataBox, weighLogDate, weighLogLabel,
          weighLogLineChart, weighLogNumber, weighLogTitle, weighLogUnit, weighReferBox,
          weighReferDesc, weighReferDescLabel, weighReferDescNumber, weighReferDescUnit,
          weighReferProgress, weighReferTitle, weighReferTitleIcon, weighReferTitleInfo);
    }
    // id still holds the value assigned just before the failed lookup, so getResourceName turns
    // that number into a name of the form package:id/entry, for instance ending in
    // id/weigh_log_date when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's NonNull contract; a caller that must
    // tolerate a mismatched layout has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
