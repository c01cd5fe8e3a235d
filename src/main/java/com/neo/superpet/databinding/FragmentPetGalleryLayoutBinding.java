/*
 * Binds the pet gallery layout, whose root is a multiple-status view holding a refresh layout and
 * a recycler view. inflate builds the tree and passes it to bind, which looks up the two children
 * and returns an instance holding them along with the root.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cxz.multipleview.MultipleStatusView;
import com.neo.superpet.R;

public final class FragmentPetGalleryLayoutBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final RecyclerView galleryRecyclerView;

  @NonNull
  public final SwipeRefreshLayout galleryRefresh;

  /**
   * Same object as rootView, kept as its own field so callers can reach the status view by name.
   */
  @NonNull
  public final MultipleStatusView galleryStatusView;

  private FragmentPetGalleryLayoutBinding(@NonNull MultipleStatusView rootView,
      @NonNull RecyclerView galleryRecyclerView, @NonNull SwipeRefreshLayout galleryRefresh,
      @NonNull MultipleStatusView galleryStatusView) {
    this.rootView = rootView;
    this.galleryRecyclerView = galleryRecyclerView;
    this.galleryRefresh = galleryRefresh;
    this.galleryStatusView = galleryStatusView;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPetGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, so the parent here only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_pet_gallery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetGalleryLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The recycler view is checked before the refresh layout, so if both are missing the message
      // names gallery_recyclerView.
      id = R.id.gallery_recyclerView;
      RecyclerView galleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (galleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.gallery_refresh;
      SwipeRefreshLayout galleryRefresh = ViewBindings.findChildViewById(rootView, id);
      if (galleryRefresh == null) {
        break missingId;
      }

      // The status view is the root itself, so it is taken by cast rather than by lookup. This
      // cast, like the one below, fails with a ClassCastException if the root is another class.
      MultipleStatusView galleryStatusView = (MultipleStatusView) rootView;

      return new FragmentPetGalleryLayoutBinding((MultipleStatusView) rootView,
          galleryRecyclerView, galleryRefresh, galleryStatusView);
    }
    // Reached only through a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
