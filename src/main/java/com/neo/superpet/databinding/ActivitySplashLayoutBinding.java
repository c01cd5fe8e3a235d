/*
 * Holds typed references to the three text views and one image view of the activity_splash_layout
 * resource. Both inflate methods end in bind, which looks each view up by id under the root and
 * builds the instance only when all four exist; otherwise it throws.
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

public final class ActivitySplashLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView splashCopyright;

  @NonNull
  public final AppCompatTextView splashCountdown;

  @NonNull
  public final AppCompatImageView splashDog;

  @NonNull
  public final AppCompatTextView splashLtd;

  private ActivitySplashLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView splashCopyright, @NonNull AppCompatTextView splashCountdown,
      @NonNull AppCompatImageView splashDog, @NonNull AppCompatTextView splashLtd) {
    this.rootView = rootView;
    this.splashCopyright = splashCopyright;
    this.splashCountdown = splashCountdown;
    this.splashDog = splashDog;
    this.splashLtd = splashLtd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without parent layout params, since LayoutInflater
    // then ignores the root's own layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated root, not the parent, comes back for bind.
    // Attaching is done by hand, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_splash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the first missing view;
      // e.g. if splash_dog is absent, id equals R.id.splash_dog when control reaches the throw.
      id = R.id.splash_copyright;
      AppCompatTextView splashCopyright = ViewBindings.findChildViewById(rootView, R.id.splash_copyright);
      if (splashCopyright == null) {
        break missingId;
      }

      id = R.id.splash_countdown;
      AppCompatTextView splashCountdown = ViewBindings.findChildViewById(rootView, R.id.splash_countdown);
      if (splashCountdown == null) {
        break missingId;
      }

      id = R.id.splash_dog;
      AppCompatImageView splashDog = ViewBindings.findChildViewById(rootView, R.id.splash_dog);
      if (splashDog == null) {
        break missingId;
      }

      id = R.id.splash_ltd;
      AppCompatTextView splashLtd = ViewBindings.findChildViewById(rootView, R.id.splash_ltd);
      if (splashLtd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivitySplashLayoutBinding((ConstraintLayout) rootView, splashCopyright,
          splashCountdown, splashDog, splashLtd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
