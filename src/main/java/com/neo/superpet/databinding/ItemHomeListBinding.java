/*
 * Wraps the view tree of R.layout.item_home_list and exposes the CardView root, two ImageViews and
 * seven TextViews as final fields. Unlike the other bindings here, it uses plain android.widget
 * view types, and the root itself also appears as a public field. inflate hands the new root to
 * bind, which casts the root first and then finds each child, throwing with the missing ID's name
 * if any is absent.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class ItemHomeListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, since bind fills both from the one root view; it exposes
   * the root under a public name.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivArticleThumbnail;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvArticleAuthor;

  @NonNull
  public final TextView tvArticleChapterName;

  @NonNull
  public final TextView tvArticleDate;

  @NonNull
  public final TextView tvArticleFresh;

  @NonNull
  public final TextView tvArticleTag;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvArticleTop;

  private ItemHomeListBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivArticleThumbnail, @NonNull ImageView ivLike,
      @NonNull TextView tvArticleAuthor, @NonNull TextView tvArticleChapterName,
      @NonNull TextView tvArticleDate, @NonNull TextView tvArticleFresh,
      @NonNull TextView tvArticleTag, @NonNull TextView tvArticleTitle,
      @NonNull TextView tvArticleTop) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivArticleThumbnail = ivArticleThumbnail;
    this.ivLike = ivLike;
    this.tvArticleAuthor = tvArticleAuthor;
    this.tvArticleChapterName = tvArticleChapterName;
    this.tvArticleDate = tvArticleDate;
    this.tvArticleFresh = tvArticleFresh;
    this.tvArticleTag = tvArticleTag;
    this.tvArticleTitle = tvArticleTitle;
    this.tvArticleTop = tvArticleTop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lets the inflater build fitting layout parameters; attaching
    // happens in the following check, which throws NullPointerException for a true flag with a
    // null parent.
    View root = inflater.inflate(R.layout.item_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView throws
      // ClassCastException at once, unlike the device and health bindings, which cast only after
      // finding every child.
      CardView cardView = (CardView) rootView;

      // id is reassigned before each lookup, so it names the first missing child in this order;
      // with both iv_like and tv_article_top absent, iv_like is reported.
      id = R.id.iv_article_thumbnail;
      ImageView ivArticleThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.tv_article_author;
      TextView tvArticleAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleAuthor == null) {
        break missingId;
      }

      id = R.id.tv_article_chapterName;
      TextView tvArticleChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleChapterName == null) {
        break missingId;
      }

      id = R.id.tv_article_date;
      TextView tvArticleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleDate == null) {
        break missingId;
      }

      id = R.id.tv_article_fresh;
      TextView tvArticleFresh = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleFresh == null) {
        break missingId;
      }

      id = R.id.tv_article_tag;
      TextView tvArticleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTag == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_article_top;
      TextView tvArticleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTop == null) {
        break missingId;
      }

      // rootView is passed twice, once cast again for the private root field and once as the
      // cardView local, so both fields refer to one view.
      return new ItemHomeListBinding((CardView) rootView, cardView, ivArticleThumbnail, ivLike,
          tvArticleAuthor, tvArticleChapterName, tvArticleDate, tvArticleFresh, tvArticleTag,
          tvArticleTitle, tvArticleTop);
    }
    // getResourceName yields a package:id/entry name, so a missing title view would be reported
    // with an ID ending in id/tv_article_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
