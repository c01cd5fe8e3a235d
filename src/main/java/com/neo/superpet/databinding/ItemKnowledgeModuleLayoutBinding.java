/*
 * Wraps the view tree of R.layout.item_knowledge_module_layout, a ConstraintLayout root with three
 * required children: an image view and two text views. Callers reach it through inflate, which
 * builds the tree and delegates to bind, or through bind on an existing tree. Either way every
 * field is non-null once a binding is returned, and a missing child throws instead.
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

public final class ItemKnowledgeModuleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView moduleCover;

  @NonNull
  public final AppCompatTextView moduleSubTitle;

  @NonNull
  public final AppCompatTextView moduleTitle;

  private ItemKnowledgeModuleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView moduleCover, @NonNull AppCompatTextView moduleSubTitle,
      @NonNull AppCompatTextView moduleTitle) {
    this.rootView = rootView;
    this.moduleCover = moduleCover;
    this.moduleSubTitle = moduleSubTitle;
    this.moduleTitle = moduleTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeModuleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeModuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added by hand, so
    // a null parent with that flag throws NullPointerException.
    View root = inflater.inflate(R.layout.item_knowledge_module_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeModuleLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups follow the order module_cover, module_sub_title, module_title, and id keeps the
      // current one, so the first absent child in that order is the one reported.
      id = R.id.module_cover;
      AppCompatImageView moduleCover = ViewBindings.findChildViewById(rootView, id);
      if (moduleCover == null) {
        break missingId;
      }

      id = R.id.module_sub_title;
      AppCompatTextView moduleSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleSubTitle == null) {
        break missingId;
      }

      id = R.id.module_title;
      AppCompatTextView moduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found, so a root of
      // another type fails here rather than at a lookup.
      return new ItemKnowledgeModuleLayoutBinding((ConstraintLayout) rootView, moduleCover,
          moduleSubTitle, moduleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
