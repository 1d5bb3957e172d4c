/*
 * Gives typed access to the views of the finger-enrolled layout: a next button, an
 * EnrollmentProgressView and eight text views under a ConstraintLayout root. The inflate overloads
 * create R.layout.fragment_finger_enrolled and hand the root to bind. bind finds all ten children
 * by id in a fixed order and constructs the binding only if each lookup succeeds, otherwise
 * throwing an exception that names the first absent id. Because the constructor is private, every
 * instance holds ten non-null views tied to one tree, and the binding stores references only,
 * leaving listeners and content to its holder.
 */
package com.melnomex.stargate.qfscollect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnomex.stargate.enrollmentprogressview.EnrollmentProgressView;
import com.melnomex.stargate.qfscollect.R;

public final class FragmentFingerEnrolledBinding implements ViewBinding {
  /**
   * The root of this tree, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind sets no listener, so a click does nothing until the holder of the binding assigns one.
   */
  @NonNull
  public final Button buttonNext;

  /**
   * This uses the same id, enrollmentProgressView, as in the enrollment layout. Each lookup
   * searches only its own root, so both bindings can coexist without picking up each other's
   * views.
   */
  @NonNull
  public final EnrollmentProgressView enrollmentProgressView;

  /**
   * textView69, textView82 and textView85 are required like the others. A layout without any of
   * them makes bind throw.
   */
  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView textViewFinger;

  @NonNull
  public final TextView textViewHand;

  /**
   * The field name follows the id textView_progess exactly as it is spelled, so code must use this
   * spelling unless the id in the layout changes too.
   */
  @NonNull
  public final TextView textViewProgess;

  @NonNull
  public final TextView textViewSubHeader;

  @NonNull
  public final TextView textViewTotal;

  /**
   * Its parameters match the order of the lookups in bind. The constructor is private, so only
   * bind can create an instance, and only with every view present.
   */
  private FragmentFingerEnrolledBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull EnrollmentProgressView enrollmentProgressView,
      @NonNull TextView textView69, @NonNull TextView textView82, @NonNull TextView textView85,
      @NonNull TextView textViewFinger, @NonNull TextView textViewHand,
      @NonNull TextView textViewProgess, @NonNull TextView textViewSubHeader,
      @NonNull TextView textViewTotal) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.enrollmentProgressView = enrollmentProgressView;
    this.textView69 = textView69;
    this.textView82 = textView82;
    this.textView85 = textView85;
    this.textViewFinger = textViewFinger;
    this.textViewHand = textViewHand;
    this.textViewProgess = textViewProgess;
    this.textViewSubHeader = textViewSubHeader;
    this.textViewTotal = textViewTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFingerEnrolledBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFingerEnrolledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container while leaving
    // the attach to the check below.
    View root = inflater.inflate(R.layout.fragment_finger_enrolled, parent, false);
    // When the flag is true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, as long as it is a ConstraintLayout, which the cast at
   * the end requires.
   */
  @NonNull
  public static FragmentFingerEnrolledBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup so that, on an early exit, it names the failing view. If
      // button_next were present but textView69 were missing, only textView69 would appear in the
      // error.
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.enrollmentProgressView;
      EnrollmentProgressView enrollmentProgressView = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentProgressView == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = ViewBindings.findChildViewById(rootView, id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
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

      id = R.id.textView_progess;
      TextView textViewProgess = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgess == null) {
        break missingId;
      }

      id = R.id.textView_subHeader;
      TextView textViewSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubHeader == null) {
        break missingId;
      }

      id = R.id.textView_total;
      TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      return new FragmentFingerEnrolledBinding((ConstraintLayout) rootView, buttonNext,
          enrollmentProgressView, textView69, textView82, textView85, textViewFinger, textViewHand,
          textViewProgess, textViewSubHeader, textViewTotal);
    }
    // getResourceName converts the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
