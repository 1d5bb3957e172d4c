/*
 * Binds the list_item_collection_condition row layout to typed references for its check box,
 * settings image and two text views under a ConstraintLayout root. Either inflate overload builds
 * the row and hands it to bind. bind checks the four ids in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.melnomex.stargate.qfscollect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnomex.stargate.qfscollect.R;

public final class ListItemCollectionConditionBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts it to ConstraintLayout after the four lookups
   * succeed, so another root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are set once from non-null lookups, so code that fills a row can read them
   * without null checks.
   */
  @NonNull
  public final CheckBox checkBoxCollectionCondition;

  @NonNull
  public final ImageView imageViewSettings;

  @NonNull
  public final TextView textViewConditionName;

  @NonNull
  public final TextView textViewConditionTemp;

  private ListItemCollectionConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxCollectionCondition, @NonNull ImageView imageViewSettings,
      @NonNull TextView textViewConditionName, @NonNull TextView textViewConditionTemp) {
    this.rootView = rootView;
    this.checkBoxCollectionCondition = checkBoxCollectionCondition;
    this.imageViewSettings = imageViewSettings;
    this.textViewConditionName = textViewConditionName;
    this.textViewConditionTemp = textViewConditionTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCollectionConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToParent false gives the row LayoutParams of the parent's type
   * without adding it, so a container that adds rows itself can call this with false.
   */
  @NonNull
  public static ListItemCollectionConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_collection_condition, parent, false);
    if (attachToParent) {
      // Runs only when asked, and needs a non-null parent, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCollectionConditionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookup order is the check box, the settings image, then the two text views. With both text
    // views absent, the message names textView_condition_name.
    missingId: {
      id = R.id.checkBox_collectionCondition;
      CheckBox checkBoxCollectionCondition = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCollectionCondition == null) {
        break missingId;
      }

      id = R.id.imageView_settings;
      ImageView imageViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSettings == null) {
        break missingId;
      }

      id = R.id.textView_condition_name;
      TextView textViewConditionName = ViewBindings.findChildViewById(rootView, id);
      if (textViewConditionName == null) {
        break missingId;
      }

      id = R.id.textView_condition_temp;
      TextView textViewConditionTemp = ViewBindings.findChildViewById(rootView, id);
      if (textViewConditionTemp == null) {
        break missingId;
      }

      // Both text view arguments are TextView, so swapping them would still compile; the order
      // must match the constructor's parameters.
      return new ListItemCollectionConditionBinding((ConstraintLayout) rootView,
          checkBoxCollectionCondition, imageViewSettings, textViewConditionName,
          textViewConditionTemp);
    }
    // Reached only by a break, with id naming the failed lookup, turned into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
