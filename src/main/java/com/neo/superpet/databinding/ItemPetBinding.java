/*
 * Binds the pet card item layout, whose root is a CardView. inflate builds the tree, and bind
 * looks up six text views, a photo banner and a FrameLayout, then stores them with the root
 * through the private constructor. Callers either get a binding whose eight child fields are all
 * non-null, or a NullPointerException that names the first view it could not find.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.neo.superpet.R;

public final class ItemPetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView itemPetBirthday;

  @NonNull
  public final AppCompatTextView itemPetBreed;

  @NonNull
  public final AppCompatTextView itemPetGender;

  @NonNull
  public final AppCompatTextView itemPetMoreInfo;

  @NonNull
  public final AppCompatTextView itemPetName;

  @NonNull
  public final BGABanner itemPetPhoto;

  @NonNull
  public final FrameLayout itemPetPhotoBox;

  @NonNull
  public final AppCompatTextView itemPetWeight;

  private ItemPetBinding(@NonNull CardView rootView, @NonNull AppCompatTextView itemPetBirthday,
      @NonNull AppCompatTextView itemPetBreed, @NonNull AppCompatTextView itemPetGender,
      @NonNull AppCompatTextView itemPetMoreInfo, @NonNull AppCompatTextView itemPetName,
      @NonNull BGABanner itemPetPhoto, @NonNull FrameLayout itemPetPhotoBox,
      @NonNull AppCompatTextView itemPetWeight) {
    this.rootView = rootView;
    this.itemPetBirthday = itemPetBirthday;
    this.itemPetBreed = itemPetBreed;
    this.itemPetGender = itemPetGender;
    this.itemPetMoreInfo = itemPetMoreInfo;
    this.itemPetName = itemPetName;
    this.itemPetPhoto = itemPetPhoto;
    this.itemPetPhotoBox = itemPetPhotoBox;
    this.itemPetWeight = itemPetWeight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent the inflated root gets no layout params from a container; passing the
   * future parent lets the inflater build params for it without attaching yet.
   */
  @NonNull
  public static ItemPetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach; the addView below is the only attach step, and it
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the field order, birthday through weight. For example, if item_pet_gender
    // and item_pet_weight are both missing, the break after the gender lookup leaves id at
    // item_pet_gender, so the message names it and the weight lookup never runs.
    missingId: {
      id = R.id.item_pet_birthday;
      AppCompatTextView itemPetBirthday = ViewBindings.findChildViewById(rootView, id);
      if (itemPetBirthday == null) {
        break missingId;
      }

      id = R.id.item_pet_breed;
      AppCompatTextView itemPetBreed = ViewBindings.findChildViewById(rootView, id);
      if (itemPetBreed == null) {
        break missingId;
      }

      id = R.id.item_pet_gender;
      AppCompatTextView itemPetGender = ViewBindings.findChildViewById(rootView, id);
      if (itemPetGender == null) {
        break missingId;
      }

      id = R.id.item_pet_more_info;
      AppCompatTextView itemPetMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemPetMoreInfo == null) {
        break missingId;
      }

      id = R.id.item_pet_name;
      AppCompatTextView itemPetName = ViewBindings.findChildViewById(rootView, id);
      if (itemPetName == null) {
        break missingId;
      }

      id = R.id.item_pet_photo;
      BGABanner itemPetPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemPetPhoto == null) {
        break missingId;
      }

      id = R.id.item_pet_photo_box;
      FrameLayout itemPetPhotoBox = ViewBindings.findChildViewById(rootView, id);
      if (itemPetPhotoBox == null) {
        break missingId;
      }

      id = R.id.item_pet_weight;
      AppCompatTextView itemPetWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemPetWeight == null) {
        break missingId;
      }

      // bind assumes the root is a CardView; any other root type fails here with
      // ClassCastException, after all eight lookups have passed.
      return new ItemPetBinding((CardView) rootView, itemPetBirthday, itemPetBreed, itemPetGender,
          itemPetMoreInfo, itemPetName, itemPetPhoto, itemPetPhotoBox, itemPetWeight);
    }
    // The message is built from the id left by the last lookup, turned into its resource name;
    // with no break this line is not reached, because the return above ends the method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
