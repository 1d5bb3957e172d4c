/*
 * Wraps the edit-max-enrollments dialog layout: a ConstraintLayout root with OK and cancel
 * buttons, increase and reduce images, the max-enrollments text and textView8. bind looks up the
 * six children in declaration order. If one is missing, it throws a NullPointerException naming
 * the first missing ID; otherwise the private constructor builds the binding. The binding only
 * holds view references and sets no listeners or text.
 */
package com.melnomex.stargate.qfscollect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnomex.stargate.qfscollect.R;

public final class DialogFragmentEditMaxEnrollmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final ImageView imageViewIncreaseMaxEnrollments;

  @NonNull
  public final ImageView imageViewReduceMaxEnrollments;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textViewMaxEnrollments;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private DialogFragmentEditMaxEnrollmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonOk,
      @NonNull ImageView imageViewIncreaseMaxEnrollments,
      @NonNull ImageView imageViewReduceMaxEnrollments, @NonNull TextView textView8,
      @NonNull TextView textViewMaxEnrollments) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.imageViewIncreaseMaxEnrollments = imageViewIncreaseMaxEnrollments;
    this.imageViewReduceMaxEnrollments = imageViewReduceMaxEnrollments;
    this.textView8 = textView8;
    this.textViewMaxEnrollments = textViewMaxEnrollments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentEditMaxEnrollmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentEditMaxEnrollmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off here so that the view is added to the parent only when attachToParent asks
    // for it; a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_fragment_edit_max_enrollments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentEditMaxEnrollmentsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // Increase and reduce are separate ImageViews; this class only finds them and leaves any
      // click handling to its user.
      id = R.id.imageView_increaseMaxEnrollments;
      ImageView imageViewIncreaseMaxEnrollments = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIncreaseMaxEnrollments == null) {
        break missingId;
      }

      id = R.id.imageView_reduceMaxEnrollments;
      ImageView imageViewReduceMaxEnrollments = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReduceMaxEnrollments == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView_max_enrollments;
      TextView textViewMaxEnrollments = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaxEnrollments == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogFragmentEditMaxEnrollmentsBinding((ConstraintLayout) rootView, buttonCancel,
          buttonOk, imageViewIncreaseMaxEnrollments, imageViewReduceMaxEnrollments, textView8,
          textViewMaxEnrollments);
    }
    // A missing view surfaces as a NullPointerException that carries the resource name, not the
    // numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
