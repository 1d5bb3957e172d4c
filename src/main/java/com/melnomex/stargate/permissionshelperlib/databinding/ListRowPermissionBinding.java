/*
 * Binds one list row layout to its grant button and its permission name label, both found by ID
 * under the row root. The adapter inflates it with the RecyclerView as parent but without
 * attaching, and the RecyclerView attaches the row itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnomex.stargate.permissionshelperlib.R;

public final class ListRowPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGrantPermission;

  @NonNull
  public final TextView textViewPermissionName;

  private ListRowPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGrantPermission, @NonNull TextView textViewPermissionName) {
    this.rootView = rootView;
    this.buttonGrantPermission = buttonGrantPermission;
    this.textViewPermissionName = textViewPermissionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root in the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to that
    // parent. When attachToParent is true, the root is added here, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_row_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowPermissionBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that fails breaks out with id still holding that view's ID, and the
    // exception message turns it into the resource name.
    missingId: {
      id = R.id.button_grant_permission;
      Button buttonGrantPermission = ViewBindings.findChildViewById(rootView, id);
      if (buttonGrantPermission == null) {
        break missingId;
      }

      id = R.id.textView_permission_name;
      TextView textViewPermissionName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPermissionName == null) {
        break missingId;
      }

      // Fails with a ClassCastException unless the layout's root is a ConstraintLayout.
      return new ListRowPermissionBinding((ConstraintLayout) rootView, buttonGrantPermission,
          textViewPermissionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
