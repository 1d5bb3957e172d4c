/*
 * Gives typed access to the permissions screen layout: inflate builds the view tree, and bind
 * finds the Continue button, the list and a text view by ID under the root and keeps them as
 * non-null fields. A missing view fails at once with a NullPointerException that names its
 * resource.
 */
package com.melnomex.stargate.permissionshelperlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnomex.stargate.permissionshelperlib.R;

public final class FragmentPermissionsHelperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final RecyclerView recyclerViewPermissions;

  @NonNull
  public final TextView textView;

  private FragmentPermissionsHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinue, @NonNull RecyclerView recyclerViewPermissions,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.recyclerViewPermissions = recyclerViewPermissions;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionsHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionsHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the layout root. When attachToParent is
    // true, the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_permissions_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionsHelperBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup, so after a break, id names the view that was
    // missing: with the button found but no list, the message names recyclerView_permissions.
    missingId: {
      id = R.id.button_continue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.recyclerView_permissions;
      RecyclerView recyclerViewPermissions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPermissions == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast.
      return new FragmentPermissionsHelperBinding((ConstraintLayout) rootView, buttonContinue,
          recyclerViewPermissions, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
