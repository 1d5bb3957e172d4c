/*
 * Holds typed references to the six text views of the match statistics block: a count and a label
 * for all attempts, for matches and for non-matches. The block can be bound on its own through
 * inflate. As an included layout, another binding passes the child view it found to bind, as
 * FragmentSectionCompleteBinding does. bind checks the six ids in order and throws, naming the
 * first absent one, so every field of a built instance is non-null.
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

/**
 * View binding for view_match_statistics, the match counts that the match, section complete and
 * collection complete screens include. Every field is a required child view, found by id under the root.
 */
public final class ViewMatchStatisticsBinding implements ViewBinding {
  /**
   * When bound through another binding, this is the root of the included block itself, not of the
   * screen that includes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewAllAttempts;

  @NonNull
  public final TextView textViewAllAttemptsLabel;

  @NonNull
  public final TextView textViewMatchCount;

  @NonNull
  public final TextView textViewMatchLabel;

  @NonNull
  public final TextView textViewNoMatchCount;

  @NonNull
  public final TextView textViewNoMatchLabel;

  /**
   * Private, so an instance exists only after bind has found all six views.
   */
  private ViewMatchStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewAllAttempts,
      @NonNull TextView textViewAllAttemptsLabel,
      @NonNull TextView textViewMatchCount,
      @NonNull TextView textViewMatchLabel,
      @NonNull TextView textViewNoMatchCount,
      @NonNull TextView textViewNoMatchLabel) {
    this.rootView = rootView;
    this.textViewAllAttempts = textViewAllAttempts;
    this.textViewAllAttemptsLabel = textViewAllAttemptsLabel;
    this.textViewMatchCount = textViewMatchCount;
    this.textViewMatchLabel = textViewMatchLabel;
    this.textViewNoMatchCount = textViewNoMatchCount;
    this.textViewNoMatchLabel = textViewNoMatchLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so bind always receives the block's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.view_match_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view that was not found.
    missingId: {
      // Lookups are limited to the children of the given root, so the same ids elsewhere on an
      // including screen are not matched.
      id = R.id.textView_allAttempts;
      TextView textViewAllAttempts = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllAttempts == null) {
        break missingId;
      }

      id = R.id.textView_allAttemptsLabel;
      TextView textViewAllAttemptsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllAttemptsLabel == null) {
        break missingId;
      }

      id = R.id.textView_matchCount;
      TextView textViewMatchCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewMatchCount == null) {
        break missingId;
      }

      id = R.id.textView_matchLabel;
      TextView textViewMatchLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewMatchLabel == null) {
        break missingId;
      }

      id = R.id.textView_noMatchCount;
      TextView textViewNoMatchCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoMatchCount == null) {
        break missingId;
      }

      id = R.id.textView_noMatchLabel;
      TextView textViewNoMatchLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoMatchLabel == null) {
        break missingId;
      }

      // When bound as an include, the view passed in is the included layout's root, and it must be
      // a ConstraintLayout for this cast to succeed.
      return new ViewMatchStatisticsBinding((ConstraintLayout) rootView,
          textViewAllAttempts,
          textViewAllAttemptsLabel,
          textViewMatchCount,
          textViewMatchLabel,
          textViewNoMatchCount,
          textViewNoMatchLabel);
    }
    // A missing view is reported as NullPointerException, so a caller that catches this failure
    // must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
