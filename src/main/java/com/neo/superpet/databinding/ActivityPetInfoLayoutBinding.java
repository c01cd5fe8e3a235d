/*
 * Keeps typed references to the views of activity_pet_info_layout, whose root is a
 * NestedScrollView. Both inflate overloads lead to bind. bind fetches each required child by id in
 * a fixed order and throws, naming the first id it cannot find; otherwise it passes every view to
 * the private constructor. Because construction goes only through bind, every field of a returned
 * binding is non-null. Alongside platform and AndroidX views, it holds the library types
 * MultipleStatusView and ShapeableImageView and the project's CellView.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cxz.multipleview.MultipleStatusView;
import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;
import com.neo.superpet.widget.CellView;

public final class ActivityPetInfoLayoutBinding implements ViewBinding {
  /**
   * The root here is a NestedScrollView, and getRoot returns it with that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView petCertificateAddContinue;

  /**
   * The RecyclerView is only referenced: nothing in this class sets its layout manager or adapter.
   */
  @NonNull
  public final RecyclerView petCredentialRecyclerview;

  @NonNull
  public final ShapeableImageView petInfoAvatar;

  @NonNull
  public final LinearLayoutCompat petInfoAvatarBox;

  /**
   * Eight fields share the CellView type and are told apart only by the id used in bind. If two of
   * those ids were swapped in the layout, the fields would silently point at each other's views.
   */
  @NonNull
  public final CellView petInfoBirthdayCell;

  @NonNull
  public final CellView petInfoBreedCell;

  @NonNull
  public final AppCompatTextView petInfoCardTitle;

  @NonNull
  public final CellView petInfoClassCell;

  /**
   * The library view MultipleStatusView is fetched like any other child and must carry the id
   * pet_info_credential_box.
   */
  @NonNull
  public final MultipleStatusView petInfoCredentialBox;

  @NonNull
  public final AppCompatTextView petInfoDetailTitle;

  @NonNull
  public final CellView petInfoGalleryCell;

  @NonNull
  public final CellView petInfoGenderCell;

  @NonNull
  public final AppCompatTextView petInfoInfoTitle;

  @NonNull
  public final CellView petInfoLengthCell;

  @NonNull
  public final CellView petInfoNicknameCell;

  @NonNull
  public final AppCompatTextView petInfoPhotoTitle;

  @NonNull
  public final CellView petInfoWeightCell;

  /**
   * Private, so only bind can create an instance, and only after its null checks. The parameter
   * order must match the call at the end of bind.
   */
  private ActivityPetInfoLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView petCertificateAddContinue,
      @NonNull RecyclerView petCredentialRecyclerview,
      @NonNull ShapeableImageView petInfoAvatar,
      @NonNull LinearLayoutCompat petInfoAvatarBox, @NonNull CellView petInfoBirthdayCell,
      @NonNull CellView petInfoBreedCell, @NonNull AppCompatTextView petInfoCardTitle,
      @NonNull CellView petInfoClassCell, @NonNull MultipleStatusView petInfoCredentialBox,
      @NonNull AppCompatTextView petInfoDetailTitle, @NonNull CellView petInfoGalleryCell,
      @NonNull CellView petInfoGenderCell, @NonNull AppCompatTextView petInfoInfoTitle,
      @NonNull CellView petInfoLengthCell, @NonNull CellView petInfoNicknameCell,
      @NonNull AppCompatTextView petInfoPhotoTitle, @NonNull CellView petInfoWeightCell) {
    this.rootView = rootView;
    this.petCertificateAddContinue = petCertificateAddContinue;
    this.petCredentialRecyclerview = petCredentialRecyclerview;
    this.petInfoAvatar = petInfoAvatar;
    this.petInfoAvatarBox = petInfoAvatarBox;
    this.petInfoBirthdayCell = petInfoBirthdayCell;
    this.petInfoBreedCell = petInfoBreedCell;
    this.petInfoCardTitle = petInfoCardTitle;
    this.petInfoClassCell = petInfoClassCell;
    this.petInfoCredentialBox = petInfoCredentialBox;
    this.petInfoDetailTitle = petInfoDetailTitle;
    this.petInfoGalleryCell = petInfoGalleryCell;
    this.petInfoGenderCell = petInfoGenderCell;
    this.petInfoInfoTitle = petInfoInfoTitle;
    this.petInfoLengthCell = petInfoLengthCell;
    this.petInfoNicknameCell = petInfoNicknameCell;
    this.petInfoPhotoTitle = petInfoPhotoTitle;
    this.petInfoWeightCell = petInfoWeightCell;
  }

  /**
   * Returns the NestedScrollView type, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent: layout_* attributes on the layout's root are not resolved against a parent, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityPetInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout parameters. Attaching is done separately, so
    // the view passed to bind is the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_pet_info_layout, parent, false);
    // parent must be non-null when attachToParent is true. The root stays attached even if bind
    // then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetInfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the first missing view.
    // For example, if only pet_info_avatar is absent, the first two lookups pass and the report
    // names pet_info_avatar.
    missingId: {
      id = R.id.pet_certificate_add_continue;
      // The type is applied on assignment: if the view under this id is not an AppCompatTextView,
      // a ClassCastException is thrown instead of the missing-view report.
      AppCompatTextView petCertificateAddContinue = ViewBindings.findChildViewById(rootView, id);
      if (petCertificateAddContinue == null) {
        break missingId;
      }

      id = R.id.pet_credential_recyclerview;
      RecyclerView petCredentialRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (petCredentialRecyclerview == null) {
        break missingId;
      }

      id = R.id.pet_info_avatar;
      ShapeableImageView petInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (petInfoAvatar == null) {
        break missingId;
      }

      id = R.id.pet_info_avatar_box;
      LinearLayoutCompat petInfoAvatarBox = ViewBindings.findChildViewById(rootView, id);
      if (petInfoAvatarBox == null) {
        break missingId;
      }

      id = R.id.pet_info_birthday_cell;
      CellView petInfoBirthdayCell = ViewBindings.findChildViewById(rootView, id);
      if (petInfoBirthdayCell == null) {
        break missingId;
      }

      id = R.id.pet_info_breed_cell;
      CellView petInfoBreedCell = ViewBindings.findChildViewById(rootView, id);
      if (petInfoBreedCell == null) {
        break missingId;
      }

      id = R.id.pet_info_card_title;
      AppCompatTextView petInfoCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (petInfoCardTitle == null) {
        break missingId;
      }

      id = R.id.pet_info_class_cell;
      CellView petInfoClassCell = ViewBindings.findChildViewById(rootView, id);
      if (petInfoClassCell == null) {
        break missingId;
      }

      id = R.id.pet_info_credential_box;
      MultipleStatusView petInfoCredentialBox = ViewBindings.findChildViewById(rootView, id);
      if (petInfoCredentialBox == null) {
        break missingId;
      }

      id = R.id.pet_info_detail_title;
      AppCompatTextView petInfoDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (petInfoDetailTitle == null) {
        break missingId;
      }

      id = R.id.pet_info_gallery_cell;
      CellView petInfoGalleryCell = ViewBindings.findChildViewById(rootView, id);
      if (petInfoGalleryCell == null) {
        break missingId;
      }

      id = R.id.pet_info_gender_cell;
      CellView petInfoGenderCell = ViewBindings.findChildViewById(rootView, id);
      if (petInfoGenderCell == null) {
        break missingId;
      }

      id = R.id.pet_info_info_title;
      AppCompatTextView petInfoInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (petInfoInfoTitle == null) {
        break missingId;
      }

      id = R.id.pet_info_length_cell;
      CellView petInfoLengthCell = ViewBindings.findChildViewById(rootView, id);
      if (petInfoLengthCell == null) {
        break missingId;
      }

      id = R.id.pet_info_nickname_cell;
      CellView petInfoNicknameCell = ViewBindings.findChildViewById(rootView, id);
      if (petInfoNicknameCell == null) {
        break missingId;
      }

      id = R.id.pet_info_photo_title;
      AppCompatTextView petInfoPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (petInfoPhotoTitle == null) {
        break missingId;
      }

      id = R.id.pet_info_weight_cell;
      CellView petInfoWeightCell = ViewBindings.findChildViewById(rootView, id);
      if (petInfoWeightCell == null) {
        break missingId;
      }

      // Reached only when all seventeen children were found. The cast requires the root view to be
      // a NestedScrollView.
      return new ActivityPetInfoLayoutBinding((NestedScrollView) rootView,
          petCertificateAddContinue, petCredentialRecyclerview, petInfoAvatar, petInfoAvatarBox,
          petInfoBirthdayCell, petInfoBreedCell, petInfoCardTitle, petInfoClassCell,
          petInfoCredentialBox, petInfoDetailTitle, petInfoGalleryCell, petInfoGenderCell,
          petInfoInfoTitle, petInfoLengthCell, petInfoNicknameCell, petInfoPhotoTitle,
          petInfoWeightCell);
    }
    // getResourceName returns package:type/entry, for example com.neo.superpet:id/pet_info_avatar,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, never as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
