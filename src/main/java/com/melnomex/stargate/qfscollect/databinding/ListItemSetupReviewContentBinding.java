/*
 * Binds the list_item_setup_review_content layout, which holds three required text views:
 * textView50, a label and a value. inflate inflates the layout and passes the root to bind. bind
 * checks each id in turn and builds the binding only when all three are present; otherwise it
 * throws a NullPointerException carrying the missing view's resource name.
 */
package com.melnomex.stargate.qfscollect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnomex.stargate.qfscollect.R;

public final class ListItemSetupReviewContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like the other two: if the layout lacks it, bind throws even when label and value are
   * present.
   */
  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final TextView textViewValue;

  private ListItemSetupReviewContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView50, @NonNull TextView textViewLabel,
      @NonNull TextView textViewValue) {
    this.rootView = rootView;
    this.textView50 = textView50;
    this.textViewLabel = textViewLabel;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSetupReviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSetupReviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflate time; attaching happens below, so bind
    // always receives the inflated item root.
    View root = inflater.inflate(R.layout.list_item_setup_review_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSetupReviewContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run label-first only after textView50; a layout missing both textView50 and
    // textView_value reports textView50.
    missingId: {
      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView_label;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.textView_value;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      return new ListItemSetupReviewContentBinding((ConstraintLayout) rootView, textView50,
          textViewLabel, textViewValue);
    }
    // id still holds the lookup that broke the block, because each step assigned it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
