/*
 * Wraps the inflated device home layout, whose root is a pull-to-refresh container, and exposes
 * its banner, header image, logo, add and more images, status view and two lists as final fields.
 * inflate inflates the layout and hands the root to bind, and bind can also be called directly on
 * a tree inflated elsewhere. Either way, bind resolves every child by ID before the private
 * constructor runs. Any absent child aborts binding with an exception that names it, so a holder
 * either has all nine view references or is never created.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cxz.multipleview.MultipleStatusView;
import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class FragmentHomeDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ShapeableImageView homeDeviceAdd;

  @NonNull
  public final BGABanner homeDeviceBanner;

  @NonNull
  public final AppCompatImageView homeDeviceHeaderImage;

  @NonNull
  public final RecyclerView homeDeviceList;

  @NonNull
  public final ShapeableImageView homeDeviceLogo;

  @NonNull
  public final MultipleStatusView homeDeviceMultipleStatusView;

  @NonNull
  public final RecyclerView homeDevicePetBox;

  @NonNull
  public final ShapeableImageView homeDevicePetMore;

  /**
   * This is the same object as rootView, because the refresh container is the layout root itself.
   */
  @NonNull
  public final SwipeRefreshLayout homeDeviceRefresh;

  private FragmentHomeDeviceLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ShapeableImageView homeDeviceAdd, @NonNull BGABanner homeDeviceBanner,
      @NonNull AppCompatImageView homeDeviceHeaderImage, @NonNull RecyclerView homeDeviceList,
      @NonNull ShapeableImageView homeDeviceLogo,
      @NonNull MultipleStatusView homeDeviceMultipleStatusView,
      @NonNull RecyclerView homeDevicePetBox, @NonNull ShapeableImageView homeDevicePetMore,
      @NonNull SwipeRefreshLayout homeDeviceRefresh) {
    this.rootView = rootView;
    this.homeDeviceAdd = homeDeviceAdd;
    this.homeDeviceBanner = homeDeviceBanner;
    this.homeDeviceHeaderImage = homeDeviceHeaderImage;
    this.homeDeviceList = homeDeviceList;
    this.homeDeviceLogo = homeDeviceLogo;
    this.homeDeviceMultipleStatusView = homeDeviceMultipleStatusView;
    this.homeDevicePetBox = homeDevicePetBox;
    this.homeDevicePetMore = homeDevicePetMore;
    this.homeDeviceRefresh = homeDeviceRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a given parent only shapes layout params, and the
    // addView below does the attaching. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_home_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDeviceLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // findChildViewById searches only beneath rootView and never matches the root itself. That is
    // why the refresh view is taken from rootView below instead of being looked up.
    missingId: {
      id = R.id.home_device_add;
      ShapeableImageView homeDeviceAdd = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceAdd == null) {
        break missingId;
      }

      id = R.id.home_device_banner;
      BGABanner homeDeviceBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceBanner == null) {
        break missingId;
      }

      id = R.id.home_device_header_image;
      AppCompatImageView homeDeviceHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceHeaderImage == null) {
        break missingId;
      }

      id = R.id.home_device_list;
      RecyclerView homeDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceList == null) {
        break missingId;
      }

      id = R.id.home_device_logo;
      ShapeableImageView homeDeviceLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceLogo == null) {
        break missingId;
      }

      id = R.id.home_device_multiple_status_view;
      MultipleStatusView homeDeviceMultipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceMultipleStatusView == null) {
        break missingId;
      }

      id = R.id.home_device_pet_box;
      RecyclerView homeDevicePetBox = ViewBindings.findChildViewById(rootView, id);
      if (homeDevicePetBox == null) {
        break missingId;
      }

      id = R.id.home_device_pet_more;
      ShapeableImageView homeDevicePetMore = ViewBindings.findChildViewById(rootView, id);
      if (homeDevicePetMore == null) {
        break missingId;
      }

      // There is no lookup or null check here. The root is cast directly, which throws
      // ClassCastException if the layout's root is not a SwipeRefreshLayout.
      SwipeRefreshLayout homeDeviceRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentHomeDeviceLayoutBinding((SwipeRefreshLayout) rootView, homeDeviceAdd,
          homeDeviceBanner, homeDeviceHeaderImage, homeDeviceList, homeDeviceLogo,
          homeDeviceMultipleStatusView, homeDevicePetBox, homeDevicePetMore, homeDeviceRefresh);
    }
    // id holds the ID being resolved when the break happened. For example, if both the logo and
    // the pet box are missing, the logo is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
