/*
 * Binds the list_item_film_type layout, whose single required child is a radio button exposed as
 * radioButtonFilmType. Either inflate method builds the view tree and passes its root to bind.
 * bind looks the button up by id and returns the binding, or throws a NullPointerException naming
 * the id if the button is absent.
 */
package com.melnomex.stargate.qfscollect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnomex.stargate.qfscollect.R;

public final class ListItemFilmTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButtonFilmType;

  private ListItemFilmTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButtonFilmType) {
    this.rootView = rootView;
    this.radioButtonFilmType = radioButtonFilmType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFilmTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFilmTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, parent must be
    // non-null because addView runs on it.
    View root = inflater.inflate(R.layout.list_item_film_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFilmTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radioButton_filmType;
      RadioButton radioButtonFilmType = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFilmType == null) {
        break missingId;
      }

      // Succeeds only when the layout's root is a ConstraintLayout.
      return new ListItemFilmTypeBinding((ConstraintLayout) rootView, radioButtonFilmType);
    }
    // With one lookup, any failure reports radioButton_filmType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
