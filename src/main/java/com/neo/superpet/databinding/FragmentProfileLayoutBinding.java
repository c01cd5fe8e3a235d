/*
 * Binds the profile layout, which holds a nested ConstraintLayout, an image, two text views and
 * four LinearLayoutCompat containers under a ConstraintLayout root. inflate creates the tree and
 * calls bind, which finds the eight children in a fixed order. bind either returns a fully
 * populated instance or throws, naming the first id it could not find. getRoot returns the same
 * root view that was passed to bind.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class FragmentProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat profileFeedbackBox;

  @NonNull
  public final LinearLayoutCompat profileHelpBox;

  @NonNull
  public final LinearLayoutCompat profileQaBox;

  @NonNull
  public final LinearLayoutCompat profileSettingBox;

  @NonNull
  public final AppCompatTextView profileTopArrow;

  /**
   * Found by lookup below rootView, so it is a different view from getRoot even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout profileTopBox;

  @NonNull
  public final ShapeableImageView profileTopLogo;

  @NonNull
  public final AppCompatTextView profileTopNickname;

  private FragmentProfileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat profileFeedbackBox, @NonNull LinearLayoutCompat profileHelpBox,
      @NonNull LinearLayoutCompat profileQaBox, @NonNull LinearLayoutCompat profileSettingBox,
      @NonNull AppCompatTextView profileTopArrow, @NonNull ConstraintLayout profileTopBox,
      @NonNull ShapeableImageView profileTopLogo, @NonNull AppCompatTextView profileTopNickname) {
    this.rootView = rootView;
    this.profileFeedbackBox = profileFeedbackBox;
    this.profileHelpBox = profileHelpBox;
    this.profileQaBox = profileQaBox;
    this.profileSettingBox = profileSettingBox;
    this.profileTopArrow = profileTopArrow;
    this.profileTopBox = profileTopBox;
    this.profileTopLogo = profileTopLogo;
    this.profileTopNickname = profileTopNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. Attaching waits for addView, which
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Ordering example: with profile_qa_box and profile_top_logo both absent, the checks stop at
      // profile_qa_box, and that name is reported.
      id = R.id.profile_feedback_box;
      LinearLayoutCompat profileFeedbackBox = ViewBindings.findChildViewById(rootView, id);
      if (profileFeedbackBox == null) {
        break missingId;
      }

      id = R.id.profile_help_box;
      LinearLayoutCompat profileHelpBox = ViewBindings.findChildViewById(rootView, id);
      if (profileHelpBox == null) {
        break missingId;
      }

      id = R.id.profile_qa_box;
      LinearLayoutCompat profileQaBox = ViewBindings.findChildViewById(rootView, id);
      if (profileQaBox == null) {
        break missingId;
      }

      id = R.id.profile_setting_box;
      LinearLayoutCompat profileSettingBox = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingBox == null) {
        break missingId;
      }

      id = R.id.profile_top_arrow;
      AppCompatTextView profileTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileTopArrow == null) {
        break missingId;
      }

      id = R.id.profile_top_box;
      ConstraintLayout profileTopBox = ViewBindings.findChildViewById(rootView, id);
      if (profileTopBox == null) {
        break missingId;
      }

      id = R.id.profile_top_logo;
      // The assignment casts the lookup result to ShapeableImageView, so a view of another class
      // under this id throws ClassCastException.
      ShapeableImageView profileTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (profileTopLogo == null) {
        break missingId;
      }

      id = R.id.profile_top_nickname;
      AppCompatTextView profileTopNickname = ViewBindings.findChildViewById(rootView, id);
      if (profileTopNickname == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; a different root class fails here even
      // after all eight lookups succeeded.
      return new FragmentProfileLayoutBinding((ConstraintLayout) rootView, profileFeedbackBox,
          profileHelpBox, profileQaBox, profileSettingBox, profileTopArrow, profileTopBox,
          profileTopLogo, profileTopNickname);
    }
    // getResourceName yields the full package:type/entry form, so the message carries the resource
    // name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
