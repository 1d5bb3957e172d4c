/*
 * Holds typed references to the two required views of the setup-completion layout: a container for
 * starting the collection and a text view for the setup file path. inflate always finishes in
 * bind. bind looks up each child by id in order and throws, naming the first one missing, so an
 * instance exists only when both views were found.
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
 * View binding for fragment_setup_completion. Every field is a required child view, found by id under
 * the root.
 */
public final class FragmentSetupCompletionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutStartCollection;

  @NonNull
  public final TextView textViewSetupFilePath;

  private FragmentSetupCompletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutStartCollection,
      @NonNull TextView textViewSetupFilePath) {
    this.rootView = rootView;
    this.constraintLayoutStartCollection = constraintLayoutStartCollection;
    this.textViewSetupFilePath = textViewSetupFilePath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the returned view is the layout's root
    // and not the parent, as the cast in bind needs.
    View root = inflater.inflate(R.layout.fragment_setup_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupCompletionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view that was not found.
    missingId: {
      id = R.id.constraintLayout_startCollection;
      // The result is assigned to a ConstraintLayout variable, so a view with this id of another
      // type fails with ClassCastException rather than the missing-view exception.
      ConstraintLayout constraintLayoutStartCollection = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutStartCollection == null) {
        break missingId;
      }

      id = R.id.textView_setupFilePath;
      TextView textViewSetupFilePath = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetupFilePath == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout.
      return new FragmentSetupCompletionBinding((ConstraintLayout) rootView,
          constraintLayoutStartCollection,
          textViewSetupFilePath);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
