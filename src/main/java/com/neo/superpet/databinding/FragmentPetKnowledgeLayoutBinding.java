/*
 * Binds the pet knowledge layout: a search text, a radio group with two buttons, a tab container,
 * an indicator, a menu image, a shadow image and two recycler lists. inflate creates the view tree
 * and passes it to bind, which finds all ten children under the ConstraintLayout root in a fixed
 * order and hands them to the private constructor. Each lookup starts from the root, so a child is
 * found wherever it sits below it, not through another bound container. A caller gets either a
 * complete binding or an exception.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentPetKnowledgeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView petKnowledgeList;

  @NonNull
  public final RecyclerView petKnowledgeModules;

  @NonNull
  public final AppCompatTextView petKnowledgeSearch;

  /**
   * Found by lookup below the root, so it is a separate container from rootView even though both
   * are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout petKnowledgeTabLayout;

  @NonNull
  public final RadioGroup petKnowledgeType;

  /**
   * The cat and dog buttons are bound apart from their group, so callers can use either button
   * directly or read the group.
   */
  @NonNull
  public final AppCompatRadioButton petKnowledgeTypeCat;

  @NonNull
  public final AppCompatRadioButton petKnowledgeTypeDog;

  @NonNull
  public final ShapeableImageView petTabMenu;

  @NonNull
  public final AppCompatImageView shadow;

  private FragmentPetKnowledgeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView petKnowledgeList,
      @NonNull RecyclerView petKnowledgeModules, @NonNull AppCompatTextView petKnowledgeSearch,
      @NonNull ConstraintLayout petKnowledgeTabLayout, @NonNull RadioGroup petKnowledgeType,
      @NonNull AppCompatRadioButton petKnowledgeTypeCat,
      @NonNull AppCompatRadioButton petKnowledgeTypeDog,
      @NonNull ShapeableImageView petTabMenu, @NonNull AppCompatImageView shadow) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.petKnowledgeList = petKnowledgeList;
    this.petKnowledgeModules = petKnowledgeModules;
    this.petKnowledgeSearch = petKnowledgeSearch;
    this.petKnowledgeTabLayout = petKnowledgeTabLayout;
    this.petKnowledgeType = petKnowledgeType;
    this.petKnowledgeTypeCat = petKnowledgeTypeCat;
    this.petKnowledgeTypeDog = petKnowledgeTypeDog;
    this.petTabMenu = petTabMenu;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPetKnowledgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetKnowledgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a true attachToParent is applied by addView afterwards
    // and needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_pet_knowledge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetKnowledgeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // With ten lookups in sequence, the first missing id in this order is the one reported. A
      // layout lacking both the indicator and the shadow reports magic_indicator.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.pet_knowledge_list;
      RecyclerView petKnowledgeList = ViewBindings.findChildViewById(rootView, id);
      if (petKnowledgeList == null) {
        break missingId;
      }

      id = R.id.pet_knowledge_modules;
      RecyclerView petKnowledgeModules = ViewBindings.findChildViewById(rootView, id);
      if (petKnowledgeModules == null) {
        break missingId;
      }

      id = R.id.pet_knowledge_search;
      AppCompatTextView petKnowledgeSearch = ViewBindings.findChildViewById(rootView, id);
      if (petKnowledgeSearch == null) {
        break missingId;
      }

      id = R.id.pet_knowledge_tab_layout;
      ConstraintLayout petKnowledgeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (petKnowledgeTabLayout == null) {
        break missingId;
      }

      id = R.id.pet_knowledge_type;
      // The lookup's result is cast to the declared type on assignment, so a view of an
      // incompatible class under this id throws ClassCastException rather than the missing-view
      // error.
      RadioGroup petKnowledgeType = ViewBindings.findChildViewById(rootView, id);
      if (petKnowledgeType == null) {
        break missingId;
      }

      id = R.id.pet_knowledge_type_cat;
      AppCompatRadioButton petKnowledgeTypeCat = ViewBindings.findChildViewById(rootView, id);
      if (petKnowledgeTypeCat == null) {
        break missingId;
      }

      id = R.id.pet_knowledge_type_dog;
      AppCompatRadioButton petKnowledgeTypeDog = ViewBindings.findChildViewById(rootView, id);
      if (petKnowledgeTypeDog == null) {
        break missingId;
      }

      id = R.id.pet_tab_menu;
      ShapeableImageView petTabMenu = ViewBindings.findChildViewById(rootView, id);
      if (petTabMenu == null) {
        break missingId;
      }

      id = R.id.shadow;
      AppCompatImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. The two RecyclerViews and the two
      // radio buttons share types, so a swap would still compile and bind the wrong views.
      return new FragmentPetKnowledgeLayoutBinding((ConstraintLayout) rootView, magicIndicator,
          petKnowledgeList, petKnowledgeModules, petKnowledgeSearch, petKnowledgeTabLayout,
          petKnowledgeType, petKnowledgeTypeCat, petKnowledgeTypeDog, petTabMenu, shadow);
    }
    // Only a break reaches here; id then holds the first absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
