/*
 * Inflates or wraps the collection conditions screen, which has a next button, three
 * ConstraintLayout groups, an image and a list, and exposes them as final fields. inflate passes
 * the inflated root to bind. bind finds the six children in declaration order and throws
 * NullPointerException naming the first one that is absent. The root must be a ConstraintLayout,
 * because bind casts it.
 */
package com.melnomex.stargate.qfscollect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnomex.stargate.qfscollect.R;

/**
 * View binding for fragment_collection_conditions. Every field is a required child view, found by id
 * under the root.
 */
public final class FragmentCollectionConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  /**
   * The Group fields are ConstraintLayout helpers. Visibility or elevation set on a Group applies
   * to each view it references, so these fields act on sets of views rather than single widgets.
   */
  @NonNull
  public final Group groupGotoCollectionConfig;

  @NonNull
  public final Group groupGotoFingerInfo;

  @NonNull
  public final Group groupGotoSetupReview;

  @NonNull
  public final ImageView imageViewGotoSetupReview;

  @NonNull
  public final RecyclerView recyclerViewLiveCollectionConditions;

  private FragmentCollectionConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext,
      @NonNull Group groupGotoCollectionConfig,
      @NonNull Group groupGotoFingerInfo,
      @NonNull Group groupGotoSetupReview,
      @NonNull ImageView imageViewGotoSetupReview,
      @NonNull RecyclerView recyclerViewLiveCollectionConditions) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.groupGotoCollectionConfig = groupGotoCollectionConfig;
    this.groupGotoFingerInfo = groupGotoFingerInfo;
    this.groupGotoSetupReview = groupGotoSetupReview;
    this.imageViewGotoSetupReview = imageViewGotoSetupReview;
    this.recyclerViewLiveCollectionConditions = recyclerViewLiveCollectionConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params from parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_collection_conditions, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionConditionsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view that was not found.
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.group_gotoCollectionConfig;
      Group groupGotoCollectionConfig = ViewBindings.findChildViewById(rootView, id);
      if (groupGotoCollectionConfig == null) {
        break missingId;
      }

      // Example of the order: if group_gotoFingerInfo and recyclerView_liveCollectionConditions
      // are both absent, the check here stops the lookups and the message names
      // group_gotoFingerInfo.
      id = R.id.group_gotoFingerInfo;
      Group groupGotoFingerInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupGotoFingerInfo == null) {
        break missingId;
      }

      id = R.id.group_gotoSetupReview;
      Group groupGotoSetupReview = ViewBindings.findChildViewById(rootView, id);
      if (groupGotoSetupReview == null) {
        break missingId;
      }

      id = R.id.imageView_gotoSetupReview;
      ImageView imageViewGotoSetupReview = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGotoSetupReview == null) {
        break missingId;
      }

      id = R.id.recyclerView_liveCollectionConditions;
      RecyclerView recyclerViewLiveCollectionConditions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLiveCollectionConditions == null) {
        break missingId;
      }

      // All six views are non-null once this line is reached; the cast throws ClassCastException
      // for a root of another type.
      return new FragmentCollectionConditionsBinding((ConstraintLayout) rootView,
          buttonNext,
          groupGotoCollectionConfig,
          groupGotoFingerInfo,
          groupGotoSetupReview,
          imageViewGotoSetupReview,
          recyclerViewLiveCollectionConditions);
    }
    // getResourceName gives the package:type/entry form of the id, so the message identifies the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
