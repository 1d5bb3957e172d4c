/*
 * Binds list_item_spoof_type: a name text, a selection summary text and an image, all required.
 * inflate builds the view tree using the given parent for layout params, attaches it only on
 * request, and passes the root to bind. bind resolves the three children in order and fails fast
 * with a NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnomex.stargate.qfscollect.R;

public final class ListItemSpoofTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewSelectCategories;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewSelectionSummary;

  private ListItemSpoofTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewSelectCategories, @NonNull TextView textViewName,
      @NonNull TextView textViewSelectionSummary) {
    this.rootView = rootView;
    this.imageViewSelectCategories = imageViewSelectCategories;
    this.textViewName = textViewName;
    this.textViewSelectionSummary = textViewSelectionSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSpoofTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSpoofTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately keeps the layout root as the value
    // passed to bind.
    View root = inflater.inflate(R.layout.list_item_spoof_type, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSpoofTypeBinding bind(@NonNull View rootView) {
    int id;
    // Example: if only textView_selection_summary is missing, the image and name lookups succeed,
    // the third returns null, and the message names textView_selection_summary.
    missingId: {
      id = R.id.image_view_select_categories;
      ImageView imageViewSelectCategories = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectCategories == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textView_selection_summary;
      TextView textViewSelectionSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectionSummary == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a ConstraintLayout for the
      // cast.
      return new ListItemSpoofTypeBinding((ConstraintLayout) rootView, imageViewSelectCategories,
          textViewName, textViewSelectionSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
