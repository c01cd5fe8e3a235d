/*
 * Wraps the view tree of R.layout.item_knowledge_layout, a ConstraintLayout root holding two
 * required AppCompatTextViews, knowledgeDesc and knowledgeTitle. inflate builds the tree and
 * passes its root to bind, which checks both children before the private constructor stores them.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class ItemKnowledgeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView knowledgeDesc;

  @NonNull
  public final AppCompatTextView knowledgeTitle;

  private ItemKnowledgeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView knowledgeDesc, @NonNull AppCompatTextView knowledgeTitle) {
    this.rootView = rootView;
    this.knowledgeDesc = knowledgeDesc;
    this.knowledgeTitle = knowledgeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; attachment is done by
    // addView below and throws NullPointerException if requested without a parent.
    View root = inflater.inflate(R.layout.item_knowledge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // knowledge_desc is checked before knowledge_title, so a tree missing both reports
      // knowledge_desc.
      id = R.id.knowledge_desc;
      AppCompatTextView knowledgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeDesc == null) {
        break missingId;
      }

      id = R.id.knowledge_title;
      AppCompatTextView knowledgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes both lookups and then throws
      // ClassCastException here.
      return new ItemKnowledgeLayoutBinding((ConstraintLayout) rootView, knowledgeDesc,
          knowledgeTitle);
    }
    // The resource name, of the form package:id/entry, makes the message readable instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
