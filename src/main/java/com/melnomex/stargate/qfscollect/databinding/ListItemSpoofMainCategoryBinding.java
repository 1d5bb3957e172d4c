/*
 * Binds the list_item_spoof_main_category layout: an image, a name text and a RecyclerView for
 * nested entries. Both inflate overloads end in bind, which resolves the three children in order
 * and returns the binding only when all of them exist; otherwise it throws a NullPointerException
 * with the resource name of the first missing id. The nested RecyclerView is handed over without
 * an adapter or layout manager, so whoever uses the binding has to supply those.
 */
package com.melnomex.stargate.qfscollect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnomex.stargate.qfscollect.R;

public final class ListItemSpoofMainCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewSpoofMainCategory;

  /**
   * The same RecyclerView instance stays with this binding for as long as the binding exists,
   * since the field is final.
   */
  @NonNull
  public final RecyclerView recyclerViewSubCategories;

  @NonNull
  public final TextView textViewSpoofMainCategoryName;

  private ListItemSpoofMainCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewSpoofMainCategory,
      @NonNull RecyclerView recyclerViewSubCategories,
      @NonNull TextView textViewSpoofMainCategoryName) {
    this.rootView = rootView;
    this.imageViewSpoofMainCategory = imageViewSpoofMainCategory;
    this.recyclerViewSubCategories = recyclerViewSubCategories;
    this.textViewSpoofMainCategoryName = textViewSpoofMainCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSpoofMainCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSpoofMainCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when parent is given; attaching, if requested, happens next so that
    // bind receives the item root.
    View root = inflater.inflate(R.layout.list_item_spoof_main_category, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSpoofMainCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: with recyclerView_sub_categories missing, the image lookup succeeds, the second
      // lookup returns null, and the exception names recyclerView_sub_categories; the name text is
      // never looked up.
      id = R.id.image_view_spoof_main_category;
      ImageView imageViewSpoofMainCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSpoofMainCategory == null) {
        break missingId;
      }

      id = R.id.recyclerView_sub_categories;
      RecyclerView recyclerViewSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSubCategories == null) {
        break missingId;
      }

      id = R.id.textView_spoof_main_category_name;
      TextView textViewSpoofMainCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpoofMainCategoryName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ListItemSpoofMainCategoryBinding((ConstraintLayout) rootView,
          imageViewSpoofMainCategory, recyclerViewSubCategories, textViewSpoofMainCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
