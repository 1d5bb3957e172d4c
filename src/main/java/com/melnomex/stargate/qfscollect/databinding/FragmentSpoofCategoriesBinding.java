/*
 * Binds the fragment_spoof_categories layout, whose root bind casts to NestedScrollView, to four
 * typed child references. Either inflate overload builds the tree and passes it to bind. bind
 * looks up each child by id in order and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.melnomex.stargate.qfscollect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnomex.stargate.qfscollect.R;

public final class FragmentSpoofCategoriesBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots of the neighbouring bindings, this root is a
   * NestedScrollView, and bind's cast throws ClassCastException if the layout's top element
   * changes type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerViewSpoofMainCategories;

  @NonNull
  public final TextView textViewTitle;

  private FragmentSpoofCategoriesBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardView3, @NonNull View divider,
      @NonNull RecyclerView recyclerViewSpoofMainCategories, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.divider = divider;
    this.recyclerViewSpoofMainCategories = recyclerViewSpoofMainCategories;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpoofCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root keeps no LayoutParams from its layout_ attributes until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpoofCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here and adding on the next line keeps the parent's LayoutParams, while bind
    // sees the same root whether or not it gets attached.
    View root = inflater.inflate(R.layout.fragment_spoof_categories, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this addView throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpoofCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The order is cardView3, divider, the recycler, then the title. So with both the recycler and
    // the title absent, the message names recyclerView_spoof_main_categories.
    missingId: {
      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recyclerView_spoof_main_categories;
      RecyclerView recyclerViewSpoofMainCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSpoofMainCategories == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, and the rootView cast is the last check that
      // can fail.
      return new FragmentSpoofCategoriesBinding((NestedScrollView) rootView, cardView3, divider,
          recyclerViewSpoofMainCategories, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
