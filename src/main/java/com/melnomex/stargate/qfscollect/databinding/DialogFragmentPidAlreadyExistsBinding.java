/*
 * Inflates or wraps the dialog layout that holds cancel and replace buttons plus date, id, time
 * and title texts, and exposes them as final fields. inflate creates the view tree and passes its
 * root to bind. bind looks up each child in a fixed order, then either builds the binding or
 * throws NullPointerException naming the first missing id. The root must be a ConstraintLayout,
 * because bind casts it.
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

import com.melnomex.stargate.qfscollect.R;

/**
 * View binding for dialog_fragment_pid_already_exists. Every field is a required child view, found by id
 * under the root.
 */
public final class DialogFragmentPidAlreadyExistsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonReplace;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewId;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTitle;

  private DialogFragmentPidAlreadyExistsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel,
      @NonNull Button buttonReplace,
      @NonNull TextView textViewDate,
      @NonNull TextView textViewId,
      @NonNull TextView textViewTime,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonReplace = buttonReplace;
    this.textViewDate = textViewDate;
    this.textViewId = textViewId;
    this.textViewTime = textViewTime;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPidAlreadyExistsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPidAlreadyExistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from that parent, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.dialog_fragment_pid_already_exists, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPidAlreadyExistsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view that was not found.
    missingId: {
      // Lookups run in field order. If both buttons are present but textView_date and
      // textView_title are absent, the exception names textView_date.
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_replace;
      Button buttonReplace = ViewBindings.findChildViewById(rootView, id);
      if (buttonReplace == null) {
        break missingId;
      }

      id = R.id.textView_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textView_id;
      TextView textViewId = ViewBindings.findChildViewById(rootView, id);
      if (textViewId == null) {
        break missingId;
      }

      id = R.id.textView_time;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // All six children are non-null at this point. The cast throws ClassCastException if the
      // root of the view tree is not a ConstraintLayout.
      return new DialogFragmentPidAlreadyExistsBinding((ConstraintLayout) rootView,
          buttonCancel,
          buttonReplace,
          textViewDate,
          textViewId,
          textViewTime,
          textViewTitle);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // exact view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
