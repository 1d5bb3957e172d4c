/*
 * Gives typed access to the views of the enrollment screen layout, so callers can skip repeated id
 * lookups. Both inflate overloads build R.layout.fragment_enrollment and pass its root to bind.
 * bind looks up each of the seven required children by id in a fixed order and builds the binding
 * only when every lookup succeeds. If one fails, it throws an exception naming the first id it
 * could not find. The constructor is private, so bind is the only way to get an instance, and
 * every public field is therefore non-null and stays tied to the one view tree it was bound from.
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

import com.melnomex.stargate.enrollmentprogressview.EnrollmentProgressView;
import com.melnomex.stargate.qfscollect.R;

public final class FragmentEnrollmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EnrollmentProgressView enrollmentProgressView;

  @NonNull
  public final ImageView imageViewEnrollGuidance;

  @NonNull
  public final ImageView imageViewFinalImage;

  @NonNull
  public final TextView textViewExplanation;

  @NonNull
  public final TextView textViewHeaderFinger;

  @NonNull
  public final TextView textViewHeaderHand;

  @NonNull
  public final TextView textViewHeaderPrefix;

  /**
   * Its parameters come in the same order that bind looks the views up; it only stores them and
   * checks nothing itself.
   */
  private FragmentEnrollmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EnrollmentProgressView enrollmentProgressView,
      @NonNull ImageView imageViewEnrollGuidance, @NonNull ImageView imageViewFinalImage,
      @NonNull TextView textViewExplanation, @NonNull TextView textViewHeaderFinger,
      @NonNull TextView textViewHeaderHand, @NonNull TextView textViewHeaderPrefix) {
    this.rootView = rootView;
    this.enrollmentProgressView = enrollmentProgressView;
    this.imageViewEnrollGuidance = imageViewEnrollGuidance;
    this.imageViewFinalImage = imageViewFinalImage;
    this.textViewExplanation = textViewExplanation;
    this.textViewHeaderFinger = textViewHeaderFinger;
    this.textViewHeaderHand = textViewHeaderHand;
    this.textViewHeaderPrefix = textViewHeaderPrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static FragmentEnrollmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnrollmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that container, while false
    // keeps the root detached so that attaching is a separate step just below.
    View root = inflater.inflate(R.layout.fragment_enrollment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree that was inflated elsewhere. The final cast needs rootView to be a
   * ConstraintLayout, or a ClassCastException is thrown after all the lookups succeed.
   */
  @NonNull
  public static FragmentEnrollmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // If both imageView_enrollGuidance and imageView_finalImage were absent, only
      // imageView_enrollGuidance would be reported, because the lookups stop at the first one that
      // fails.
      id = R.id.enrollmentProgressView;
      EnrollmentProgressView enrollmentProgressView = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentProgressView == null) {
        break missingId;
      }

      id = R.id.imageView_enrollGuidance;
      ImageView imageViewEnrollGuidance = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEnrollGuidance == null) {
        break missingId;
      }

      id = R.id.imageView_finalImage;
      ImageView imageViewFinalImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFinalImage == null) {
        break missingId;
      }

      id = R.id.textView_explanation;
      TextView textViewExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textViewExplanation == null) {
        break missingId;
      }

      id = R.id.textView_headerFinger;
      TextView textViewHeaderFinger = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderFinger == null) {
        break missingId;
      }

      id = R.id.textView_headerHand;
      TextView textViewHeaderHand = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderHand == null) {
        break missingId;
      }

      id = R.id.textView_headerPrefix;
      TextView textViewHeaderPrefix = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderPrefix == null) {
        break missingId;
      }

      return new FragmentEnrollmentBinding((ConstraintLayout) rootView, enrollmentProgressView,
          imageViewEnrollGuidance, imageViewFinalImage, textViewExplanation, textViewHeaderFinger,
          textViewHeaderHand, textViewHeaderPrefix);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
