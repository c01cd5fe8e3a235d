/*
 * Wraps the health card view tree and exposes its four required children, three text views and a
 * BGABanner, as final fields. inflate builds the tree from R.layout.item_home_health and passes
 * the root to bind. bind finds each child by ID and only then constructs the binding, so either
 * every field is non-null or no binding is returned at all.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.neo.superpet.R;

public final class ItemHomeHealthBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView itemHealthCountDay;

  @NonNull
  public final AppCompatTextView itemHealthCountDevice;

  @NonNull
  public final BGABanner itemHealthPetImage;

  @NonNull
  public final AppCompatTextView itemHealthPetName;

  private ItemHomeHealthBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView itemHealthCountDay,
      @NonNull AppCompatTextView itemHealthCountDevice, @NonNull BGABanner itemHealthPetImage,
      @NonNull AppCompatTextView itemHealthPetName) {
    this.rootView = rootView;
    this.itemHealthCountDay = itemHealthCountDay;
    this.itemHealthCountDevice = itemHealthCountDevice;
    this.itemHealthPetImage = itemHealthPetImage;
    this.itemHealthPetName = itemHealthPetName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only so the root's layout parameters can be built for it;
    // attaching is left to the check below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHealthBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The four lookups run in field order and id tracks the current one, so when several
      // children are absent the message names the first, with item_health_count_day checked before
      // the others.
      id = R.id.item_health_count_day;
      AppCompatTextView itemHealthCountDay = ViewBindings.findChildViewById(rootView, id);
      if (itemHealthCountDay == null) {
        break missingId;
      }

      id = R.id.item_health_count_device;
      AppCompatTextView itemHealthCountDevice = ViewBindings.findChildViewById(rootView, id);
      if (itemHealthCountDevice == null) {
        break missingId;
      }

      id = R.id.item_health_pet_image;
      // A view under this ID that is not a BGABanner fails the cast with ClassCastException
      // instead of breaking out.
      BGABanner itemHealthPetImage = ViewBindings.findChildViewById(rootView, id);
      if (itemHealthPetImage == null) {
        break missingId;
      }

      id = R.id.item_health_pet_name;
      AppCompatTextView itemHealthPetName = ViewBindings.findChildViewById(rootView, id);
      if (itemHealthPetName == null) {
        break missingId;
      }

      // The CardView cast happens only after every child is found, so a root of another type gets
      // past all lookups and then throws ClassCastException.
      return new ItemHomeHealthBinding((CardView) rootView, itemHealthCountDay,
          itemHealthCountDevice, itemHealthPetImage, itemHealthPetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
