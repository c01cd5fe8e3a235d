/*
 * Binds the step-one form layout and exposes the avatar container, the avatar image and two
 * CellView rows as typed fields. inflate builds the tree from
 * R.layout.create_pet_step_one_form_layout and hands it to bind. bind checks the four children in
 * field order and either builds the binding or throws, naming the first id that is absent. Every
 * field is final and fixed at construction.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;
import com.neo.superpet.widget.CellView;

public final class CreatePetStepOneFormLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat avatarBox;

  @NonNull
  public final ShapeableImageView createPetAvatar;

  @NonNull
  public final CellView createPetClass;

  @NonNull
  public final CellView createPetNickname;

  private CreatePetStepOneFormLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat avatarBox, @NonNull ShapeableImageView createPetAvatar,
      @NonNull CellView createPetClass, @NonNull CellView createPetNickname) {
    this.rootView = rootView;
    this.avatarBox = avatarBox;
    this.createPetAvatar = createPetAvatar;
    this.createPetClass = createPetClass;
    this.createPetNickname = createPetNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePetStepOneFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for detached inflation: there is no parent and no attach, so layout params are not
    // taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePetStepOneFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens separately through
    // addView, which throws if the caller asked to attach but gave a null parent.
    View root = inflater.inflate(R.layout.create_pet_step_one_form_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePetStepOneFormLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.avatar_box;
      LinearLayoutCompat avatarBox = ViewBindings.findChildViewById(rootView, id);
      if (avatarBox == null) {
        break missingId;
      }

      // The avatar image is searched from rootView, not from avatarBox, so this lookup does not
      // depend on which container holds it.
      id = R.id.create_pet_avatar;
      ShapeableImageView createPetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (createPetAvatar == null) {
        break missingId;
      }

      id = R.id.create_pet_class;
      CellView createPetClass = ViewBindings.findChildViewById(rootView, id);
      if (createPetClass == null) {
        break missingId;
      }

      id = R.id.create_pet_nickname;
      CellView createPetNickname = ViewBindings.findChildViewById(rootView, id);
      if (createPetNickname == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException.
      return new CreatePetStepOneFormLayoutBinding((LinearLayout) rootView, avatarBox,
          createPetAvatar, createPetClass, createPetNickname);
    }
    // Converts the failing numeric id into its resource name, so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
