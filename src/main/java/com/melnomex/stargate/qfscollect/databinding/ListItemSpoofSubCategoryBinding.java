/*
 * Binds list_item_spoof_sub_category, whose single required child is a check box exposed as
 * checkBoxCategory. Inflating goes through bind like every other route, so a layout without
 * check_box_category fails with a NullPointerException naming that id rather than returning a
 * binding with a null field.
 */
package com.melnomex.stargate.qfscollect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnomex.stargate.qfscollect.R;

public final class ListItemSpoofSubCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxCategory;

  private ListItemSpoofSubCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxCategory) {
    this.rootView = rootView;
    this.checkBoxCategory = checkBoxCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSpoofSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSpoofSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the root's layout params; the root is attached just below and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_spoof_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSpoofSubCategoryBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure reports check_box_category.
    missingId: {
      id = R.id.check_box_category;
      CheckBox checkBoxCategory = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCategory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ListItemSpoofSubCategoryBinding((ConstraintLayout) rootView, checkBoxCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
