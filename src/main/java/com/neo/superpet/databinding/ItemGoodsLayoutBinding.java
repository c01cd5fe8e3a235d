/*
 * Gives typed access to a list item whose ConstraintLayout root holds one image and two text
 * views, found by their IDs. inflate builds the layout from its resource and hands the root to
 * bind, and bind can also be called on a view built elsewhere. bind resolves the three children in
 * a fixed order and throws on the first one it cannot find, so every instance it returns has all
 * fields set.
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

public final class ItemGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView goodsImg;

  @NonNull
  public final AppCompatTextView goodsPrice;

  @NonNull
  public final AppCompatTextView goodsTitle;

  private ItemGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView goodsImg, @NonNull AppCompatTextView goodsPrice,
      @NonNull AppCompatTextView goodsTitle) {
    this.rootView = rootView;
    this.goodsImg = goodsImg;
    this.goodsPrice = goodsPrice;
    this.goodsTitle = goodsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the caller's flag is applied by the explicit addView below.
    // Either way, bind runs on this layout's own root.
    View root = inflater.inflate(R.layout.item_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run image, price, title. The first null breaks out with id still holding that
    // child's ID, so only that ID is reported even if later children are also missing.
    missingId: {
      id = R.id.goods_img;
      AppCompatImageView goodsImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg == null) {
        break missingId;
      }

      id = R.id.goods_price;
      AppCompatTextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.goods_title;
      AppCompatTextView goodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemGoodsLayoutBinding((ConstraintLayout) rootView, goodsImg, goodsPrice,
          goodsTitle);
    }
    // Converts the numeric ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
