/*
 * Binds the list_item_setup_review layout, exposing a header text, a goto image, a divider and a
 * nested RecyclerView as typed fields. Callers get an instance from inflate, which inflates the
 * layout and forwards its root to bind, or from bind directly on an existing view. bind looks the
 * four children up in a fixed order, and the first one not found ends the search with a
 * NullPointerException naming its id.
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

public final class ListItemSetupReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider13;

  @NonNull
  public final ImageView imageViewGoto;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set in this class, so
   * it shows no rows until the caller supplies both.
   */
  @NonNull
  public final RecyclerView recyclerViewContents;

  @NonNull
  public final TextView textViewHeader;

  private ListItemSetupReviewBinding(@NonNull ConstraintLayout rootView, @NonNull View divider13,
      @NonNull ImageView imageViewGoto, @NonNull RecyclerView recyclerViewContents,
      @NonNull TextView textViewHeader) {
    this.rootView = rootView;
    this.divider13 = divider13;
    this.imageViewGoto = imageViewGoto;
    this.recyclerViewContents = recyclerViewContents;
    this.textViewHeader = textViewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSetupReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSetupReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, so the returned binding's root
    // is the item view rather than parent.
    View root = inflater.inflate(R.layout.list_item_setup_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSetupReviewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are missing: with both divider13
    // and textView_header absent, only divider13 is named, because the first null breaks out.
    missingId: {
      id = R.id.divider13;
      View divider13 = ViewBindings.findChildViewById(rootView, id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.imageView_goto;
      ImageView imageViewGoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGoto == null) {
        break missingId;
      }

      id = R.id.recycler_view_contents;
      RecyclerView recyclerViewContents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContents == null) {
        break missingId;
      }

      id = R.id.textView_header;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      // All four lookups returned non-null by this point; the cast still requires a
      // ConstraintLayout root.
      return new ListItemSetupReviewBinding((ConstraintLayout) rootView, divider13, imageViewGoto,
          recyclerViewContents, textViewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
