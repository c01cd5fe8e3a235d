/*
 * Binds the personal center layout, exposing ten named children: LinearLayoutCompat boxes, an
 * avatar image and several text views. inflate inflates the layout detached, optionally adds it to
 * the parent, and delegates to bind. bind resolves every id before anything is built, so a
 * returned binding never holds a null view. The root here is a LinearLayoutCompat, and getRoot
 * returns it as that type.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class ActivityPersonalCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each box is found by its own id, separately from the text or image view with a related id.
   * bind does not check that one contains the other.
   */
  @NonNull
  public final LinearLayoutCompat personalAreaBox;

  @NonNull
  public final AppCompatTextView personalAreaValue;

  @NonNull
  public final LinearLayoutCompat personalAvatarBox;

  @NonNull
  public final ShapeableImageView personalAvatarIv;

  @NonNull
  public final LinearLayoutCompat personalBirthdayBox;

  @NonNull
  public final AppCompatTextView personalBirthdayLabel;

  @NonNull
  public final AppCompatTextView personalGender;

  @NonNull
  public final LinearLayoutCompat personalGenderBox;

  @NonNull
  public final LinearLayoutCompat personalNicknameBox;

  @NonNull
  public final AppCompatTextView personalNicknameValue;

  private ActivityPersonalCenterLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat personalAreaBox, @NonNull AppCompatTextView personalAreaValue,
      @NonNull LinearLayoutCompat personalAvatarBox, @NonNull ShapeableImageView personalAvatarIv,
      @NonNull LinearLayoutCompat personalBirthdayBox,
      @NonNull AppCompatTextView personalBirthdayLabel, @NonNull AppCompatTextView personalGender,
      @NonNull LinearLayoutCompat personalGenderBox,
      @NonNull LinearLayoutCompat personalNicknameBox,
      @NonNull AppCompatTextView personalNicknameValue) {
    this.rootView = rootView;
    this.personalAreaBox = personalAreaBox;
    this.personalAreaValue = personalAreaValue;
    this.personalAvatarBox = personalAvatarBox;
    this.personalAvatarIv = personalAvatarIv;
    this.personalBirthdayBox = personalBirthdayBox;
    this.personalBirthdayLabel = personalBirthdayLabel;
    this.personalGender = personalGender;
    this.personalGenderBox = personalGenderBox;
    this.personalNicknameBox = personalNicknameBox;
    this.personalNicknameValue = personalNicknameValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps inflate returning the layout's own root, which bind casts, while the parent
    // can still supply layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_personal_center_layout, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalCenterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is updated before each one, so a break leaves it holding
    // the first id not found. For example, with personal_area_box and personal_area_value present
    // but personal_avatar_box absent, the third check breaks and the exception names
    // personal_avatar_box even if later views are also missing.
    missingId: {
      id = R.id.personal_area_box;
      LinearLayoutCompat personalAreaBox = ViewBindings.findChildViewById(rootView, id);
      if (personalAreaBox == null) {
        break missingId;
      }

      id = R.id.personal_area_value;
      AppCompatTextView personalAreaValue = ViewBindings.findChildViewById(rootView, id);
      if (personalAreaValue == null) {
        break missingId;
      }

      id = R.id.personal_avatar_box;
      LinearLayoutCompat personalAvatarBox = ViewBindings.findChildViewById(rootView, id);
      if (personalAvatarBox == null) {
        break missingId;
      }

      id = R.id.personal_avatar_iv;
      ShapeableImageView personalAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (personalAvatarIv == null) {
        break missingId;
      }

      id = R.id.personal_birthday_box;
      LinearLayoutCompat personalBirthdayBox = ViewBindings.findChildViewById(rootView, id);
      if (personalBirthdayBox == null) {
        break missingId;
      }

      id = R.id.personal_birthday_label;
      AppCompatTextView personalBirthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalBirthdayLabel == null) {
        break missingId;
      }

      id = R.id.personal_gender;
      AppCompatTextView personalGender = ViewBindings.findChildViewById(rootView, id);
      if (personalGender == null) {
        break missingId;
      }

      id = R.id.personal_gender_box;
      LinearLayoutCompat personalGenderBox = ViewBindings.findChildViewById(rootView, id);
      if (personalGenderBox == null) {
        break missingId;
      }

      id = R.id.personal_nickname_box;
      LinearLayoutCompat personalNicknameBox = ViewBindings.findChildViewById(rootView, id);
      if (personalNicknameBox == null) {
        break missingId;
      }

      id = R.id.personal_nickname_value;
      AppCompatTextView personalNicknameValue = ViewBindings.findChildViewById(rootView, id);
      if (personalNicknameValue == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every constructor argument is non-null.
      return new ActivityPersonalCenterLayoutBinding((LinearLayoutCompat) rootView, personalAreaBox,
          personalAreaValue, personalAvatarBox, personalAvatarIv, personalBirthdayBox,
          personalBirthdayLabel, personalGender, personalGenderBox, personalNicknameBox,
          personalNicknameValue);
    }
    // getResourceName converts the int id into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
