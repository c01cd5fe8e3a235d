/*
 * Gives typed access to the seven child views of one feed cell built from item_feed_cell_layout:
 * one image view and six text views. inflate builds the tree and forwards it to bind, which looks
 * up every child by id. bind constructs the binding only when all seven exist, and otherwise
 * throws with the name of the first one missing. The fields are final and fixed for the life of
 * the binding, all sitting under the ConstraintLayout from getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class ItemFeedCellLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemCellRecommendValue;

  @NonNull
  public final AppCompatTextView itemCellTodayUnit;

  @NonNull
  public final AppCompatTextView itemCellTodayValue;

  @NonNull
  public final AppCompatTextView itemCellUnit;

  @NonNull
  public final AppCompatImageView itemFeedCellIcon;

  @NonNull
  public final AppCompatTextView itemFeedCellRecommend;

  @NonNull
  public final AppCompatTextView itemFeedCellToday;

  /**
   * Parameters follow the same order as the lookups in bind, so the arguments there line up one to
   * one.
   */
  private ItemFeedCellLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemCellRecommendValue,
      @NonNull AppCompatTextView itemCellTodayUnit,
      @NonNull AppCompatTextView itemCellTodayValue, @NonNull AppCompatTextView itemCellUnit,
      @NonNull AppCompatImageView itemFeedCellIcon,
      @NonNull AppCompatTextView itemFeedCellRecommend,
      @NonNull AppCompatTextView itemFeedCellToday) {
    this.rootView = rootView;
    this.itemCellRecommendValue = itemCellRecommendValue;
    this.itemCellTodayUnit = itemCellTodayUnit;
    this.itemCellTodayValue = itemCellTodayValue;
    this.itemCellUnit = itemCellUnit;
    this.itemFeedCellIcon = itemFeedCellIcon;
    this.itemFeedCellRecommend = itemFeedCellRecommend;
    this.itemFeedCellToday = itemFeedCellToday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the caller is then responsible for adding getRoot to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching happens only through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCellLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    // Ids are checked in name order, so the item_cell ids come before the item_feed_cell ids. A
    // missing view is reported only if all earlier ones in that order were found.
    missingId: {
      id = R.id.item_cell_recommend_value;
      AppCompatTextView itemCellRecommendValue = ViewBindings.findChildViewById(rootView, id);
      if (itemCellRecommendValue == null) {
        break missingId;
      }

      id = R.id.item_cell_today_unit;
      AppCompatTextView itemCellTodayUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemCellTodayUnit == null) {
        break missingId;
      }

      id = R.id.item_cell_today_value;
      AppCompatTextView itemCellTodayValue = ViewBindings.findChildViewById(rootView, id);
      if (itemCellTodayValue == null) {
        break missingId;
      }

      id = R.id.item_cell_unit;
      AppCompatTextView itemCellUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemCellUnit == null) {
        break missingId;
      }

      id = R.id.item_feed_cell_icon;
      AppCompatImageView itemFeedCellIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedCellIcon == null) {
        break missingId;
      }

      id = R.id.item_feed_cell_recommend;
      AppCompatTextView itemFeedCellRecommend = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedCellRecommend == null) {
        break missingId;
      }

      id = R.id.item_feed_cell_today;
      AppCompatTextView itemFeedCellToday = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedCellToday == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast requires the layout root
      // to be a ConstraintLayout.
      return new ItemFeedCellLayoutBinding((ConstraintLayout) rootView, itemCellRecommendValue,
          itemCellTodayUnit, itemCellTodayValue, itemCellUnit, itemFeedCellIcon,
          itemFeedCellRecommend, itemFeedCellToday);
    }
    // Example: if only item_feed_cell_today is absent, the first six lookups pass, id ends on
    // R.id.item_feed_cell_today, and that name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
