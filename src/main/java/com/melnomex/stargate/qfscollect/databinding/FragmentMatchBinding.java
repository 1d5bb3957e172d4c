/*
 * Binds the views of the fragment_match layout, one of which, match_statistics, is wrapped in its
 * own nested binding. The inflate overloads create the tree and pass its root to bind. bind looks
 * up each required id in order and fails on the first absent one; otherwise it builds the instance
 * with final references.
 */
package com.melnomex.stargate.qfscollect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnomex.stargate.qfscollect.R;

public final class FragmentMatchBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView imageView2;

@NonNull
public final ImageView imageViewFinalImage;

/**
 * Holds the ViewMatchStatisticsBinding built from the view found under match_statistics, not that
 * view itself.
 */
@NonNull
public final ViewMatchStatisticsBinding matchStatistics;

@NonNull
public final ProgressBar progressBar;

@NonNull
public final TextView textView5;

@NonNull
public final TextView textViewFinger;

@NonNull
public final TextView textViewHand;

@NonNull
public final TextView textViewRemaining;

private FragmentMatchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
    @NonNull ImageView imageViewFinalImage, @NonNull ViewMatchStatisticsBinding matchStatistics,
    @NonNull ProgressBar progressBar, @NonNull TextView textView5, @NonNull TextView textViewFinger,
    @NonNull TextView textViewHand, @NonNull TextView textViewRemaining) {
  this.rootView = rootView;
  this.imageView2 = imageView2;
  this.imageViewFinalImage = imageViewFinalImage;
  this.matchStatistics = matchStatistics;
  this.progressBar = progressBar;
  this.textView5 = textView5;
  this.textViewFinger = textViewFinger;
  this.textViewHand = textViewHand;
  this.textViewRemaining = textViewRemaining;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is always false, so parent only supplies layout params and the returned root is
  // the layout's own ConstraintLayout, which bind requires.
  View root = inflater.inflate(R.layout.fragment_match, parent, false);
  // parent must be non-null whenever attachToParent is true, or addView fails before any binding
  // happens.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentMatchBinding bind(@NonNull View rootView) {
  // Each lookup breaks out of the labeled block on the first missing view.
  int id;
  // id lives outside the block so the code after it can name whichever lookup broke out.
  missingId: {
    id = R.id.imageView2;
    ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
    if (imageView2 == null) {
      break missingId;
    }

    id = R.id.imageView_finalImage;
    ImageView imageViewFinalImage = ViewBindings.findChildViewById(rootView, id);
    if (imageViewFinalImage == null) {
      break missingId;
    }

    // match_statistics is required like the other views. Once found, it is handed to
    // ViewMatchStatisticsBinding.bind, and that binding, not the raw view, goes to the
    // constructor.
    id = R.id.match_statistics;
    View matchStatistics = ViewBindings.findChildViewById(rootView, id);
    if (matchStatistics == null) {
      break missingId;
    }
    // This call runs before progressBar and the later ids are looked up, so any exception it
    // raises surfaces ahead of a missing-id error for those views.
    ViewMatchStatisticsBinding binding_matchStatistics = ViewMatchStatisticsBinding.bind(matchStatistics);

    id = R.id.progressBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      break missingId;
    }

    id = R.id.textView5;
    TextView textView5 = ViewBindings.findChildViewById(rootView, id);
    if (textView5 == null) {
      break missingId;
    }

    id = R.id.textView_finger;
    TextView textViewFinger = ViewBindings.findChildViewById(rootView, id);
    if (textViewFinger == null) {
      break missingId;
    }

    id = R.id.textView_hand;
    TextView textViewHand = ViewBindings.findChildViewById(rootView, id);
    if (textViewHand == null) {
      break missingId;
    }

    id = R.id.textView_remaining;
    TextView textViewRemaining = ViewBindings.findChildViewById(rootView, id);
    if (textViewRemaining == null) {
      break missingId;
    }

    // rootView is cast only here, after every lookup, so a root that is not a ConstraintLayout
    // fails with a ClassCastException.
    return new FragmentMatchBinding((ConstraintLayout) rootView, imageView2, imageViewFinalImage,
        binding_matchStatistics, progressBar, textView5, textViewFinger, textViewHand,
        textViewRemaining);
  }
  // Reached only by a break. The failing id is turned into its package:id/name form for the
  // NullPointerException message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
