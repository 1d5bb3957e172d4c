/*
 * Inflates or wraps the preflight screen, which has check and start buttons plus SELinux title,
 * status and help texts, and exposes them as final fields. inflate passes the inflated root to
 * bind. bind finds the five children in declaration order and throws NullPointerException naming
 * the first one that is absent. The root must be a ConstraintLayout, because bind casts it.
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
 * View binding for fragment_preflight_checks. Every field is a required child view, found by id under
 * the root.
 */
public final class FragmentPreflightChecksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCheck;

  @NonNull
  public final Button buttonStartCollection;

  @NonNull
  public final TextView textViewSelinuxHelp;

  @NonNull
  public final TextView textViewSelinuxStatus;

  @NonNull
  public final TextView textViewSelinuxTitle;

  private FragmentPreflightChecksBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCheck,
      @NonNull Button buttonStartCollection,
      @NonNull TextView textViewSelinuxHelp,
      @NonNull TextView textViewSelinuxStatus,
      @NonNull TextView textViewSelinuxTitle) {
    this.rootView = rootView;
    this.buttonCheck = buttonCheck;
    this.buttonStartCollection = buttonStartCollection;
    this.textViewSelinuxHelp = textViewSelinuxHelp;
    this.textViewSelinuxStatus = textViewSelinuxStatus;
    this.textViewSelinuxTitle = textViewSelinuxTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreflightChecksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreflightChecksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens in the next step and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_preflight_checks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreflightChecksBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view that was not found.
    missingId: {
      // Lookups go in field order. If button_check is present and the SELinux status and title
      // texts are both absent, the message names textView_selinuxStatus.
      id = R.id.button_check;
      Button buttonCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheck == null) {
        break missingId;
      }

      id = R.id.button_startCollection;
      Button buttonStartCollection = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartCollection == null) {
        break missingId;
      }

      id = R.id.textView_selinuxHelp;
      TextView textViewSelinuxHelp = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelinuxHelp == null) {
        break missingId;
      }

      id = R.id.textView_selinuxStatus;
      TextView textViewSelinuxStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelinuxStatus == null) {
        break missingId;
      }

      id = R.id.textView_selinuxTitle;
      TextView textViewSelinuxTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelinuxTitle == null) {
        break missingId;
      }

      // Every child is non-null here; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentPreflightChecksBinding((ConstraintLayout) rootView,
          buttonCheck,
          buttonStartCollection,
          textViewSelinuxHelp,
          textViewSelinuxStatus,
          textViewSelinuxTitle);
    }
    // getResourceName turns the id into package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
