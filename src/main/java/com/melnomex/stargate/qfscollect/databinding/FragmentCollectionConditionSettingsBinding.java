/*
 * Inflates or wraps the condition settings screen, which has a match-attempts text field and a
 * list, and exposes both as final fields. inflate passes the inflated root to bind. bind finds
 * editText_matchAttempts and then recyclerView, and throws NullPointerException naming the first
 * one that is absent. The root must be a ConstraintLayout, because bind casts it.
 */
package com.melnomex.stargate.qfscollect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnomex.stargate.qfscollect.R;

/**
 * View binding for fragment_collection_condition_settings. Every field is a required child view, found
 * by id under the root.
 */
public final class FragmentCollectionConditionSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextMatchAttempts;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCollectionConditionSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextMatchAttempts,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.editTextMatchAttempts = editTextMatchAttempts;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionConditionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionConditionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collection_condition_settings, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionConditionSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view that was not found.
    missingId: {
      id = R.id.editText_matchAttempts;
      EditText editTextMatchAttempts = ViewBindings.findChildViewById(rootView, id);
      if (editTextMatchAttempts == null) {
        break missingId;
      }

      // Reached only after the text field was found; if both views are absent, the message names
      // editText_matchAttempts.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both children are non-null here; a root of any other type than ConstraintLayout throws
      // ClassCastException at the cast.
      return new FragmentCollectionConditionSettingsBinding((ConstraintLayout) rootView,
          editTextMatchAttempts,
          recyclerView);
    }
    // Turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
