/*
 * Wraps the inflated health home layout and exposes its back, add and logo images, banner, header
 * image, status view and health list as final fields. inflate inflates the layout, optionally adds
 * it to a parent, and passes the root to bind. bind resolves each of the seven children by ID in a
 * fixed order and only then calls the private constructor. A missing child stops binding with an
 * exception naming it, so no partly filled holder ever exists.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cxz.multipleview.MultipleStatusView;
import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class FragmentHomeHealthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView healthListBack;

  @NonNull
  public final MultipleStatusView healthStatusView;

  @NonNull
  public final ShapeableImageView homeHealthAdd;

  @NonNull
  public final BGABanner homeHealthBanner;

  @NonNull
  public final AppCompatImageView homeHealthHeaderImage;

  @NonNull
  public final RecyclerView homeHealthList;

  @NonNull
  public final ShapeableImageView homeHealthLogo;

  private FragmentHomeHealthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView healthListBack, @NonNull MultipleStatusView healthStatusView,
      @NonNull ShapeableImageView homeHealthAdd, @NonNull BGABanner homeHealthBanner,
      @NonNull AppCompatImageView homeHealthHeaderImage, @NonNull RecyclerView homeHealthList,
      @NonNull ShapeableImageView homeHealthLogo) {
    this.rootView = rootView;
    this.healthListBack = healthListBack;
    this.healthStatusView = healthStatusView;
    this.homeHealthAdd = homeHealthAdd;
    this.homeHealthBanner = homeHealthBanner;
    this.homeHealthHeaderImage = homeHealthHeaderImage;
    this.homeHealthList = homeHealthList;
    this.homeHealthLogo = homeHealthLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, so the result has no container layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params during inflation; attaching happens in the
    // explicit addView below. If attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_home_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHealthBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Lookups run in a fixed order. The first null jumps past the return to the reporting code, so
    // later children are never searched.
    missingId: {
      id = R.id.health_list_back;
      ShapeableImageView healthListBack = ViewBindings.findChildViewById(rootView, id);
      if (healthListBack == null) {
        break missingId;
      }

      id = R.id.health_status_view;
      MultipleStatusView healthStatusView = ViewBindings.findChildViewById(rootView, id);
      if (healthStatusView == null) {
        break missingId;
      }

      id = R.id.home_health_add;
      ShapeableImageView homeHealthAdd = ViewBindings.findChildViewById(rootView, id);
      if (homeHealthAdd == null) {
        break missingId;
      }

      id = R.id.home_health_banner;
      BGABanner homeHealthBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeHealthBanner == null) {
        break missingId;
      }

      id = R.id.home_health_header_image;
      AppCompatImageView homeHealthHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (homeHealthHeaderImage == null) {
        break missingId;
      }

      id = R.id.home_health_list;
      RecyclerView homeHealthList = ViewBindings.findChildViewById(rootView, id);
      if (homeHealthList == null) {
        break missingId;
      }

      id = R.id.home_health_logo;
      ShapeableImageView homeHealthLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeHealthLogo == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentHomeHealthBinding((ConstraintLayout) rootView, healthListBack,
          healthStatusView, homeHealthAdd, homeHealthBanner, homeHealthHeaderImage, homeHealthList,
          homeHealthLogo);
    }
    // getResourceName returns the full package:type/entry name of the failed ID, so the message
    // names the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
