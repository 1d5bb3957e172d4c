/*
 * Binds list_navigation_drawer_item, an entry made of an icon image and a name text, both
 * required. Each inflate path hands the new root to bind, which looks both children up by id and
 * either returns the binding or throws a NullPointerException naming the first missing id.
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

import com.melnomex.stargate.qfscollect.R;

public final class ListNavigationDrawerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewName;

  private ListNavigationDrawerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewIcon, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNavigationDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNavigationDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive the root's layout params; attachment, when requested, is done
    // separately below with addView.
    View root = inflater.inflate(R.layout.list_navigation_drawer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNavigationDrawerItemBinding bind(@NonNull View rootView) {
    int id;
    // R.id.textView_name is also used by list_item_spoof_type, but lookups are confined to the
    // views under this rootView, so the two layouts never resolve each other's view.
    missingId: {
      id = R.id.imageView_icon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type makes this cast throw.
      return new ListNavigationDrawerItemBinding((ConstraintLayout) rootView, imageViewIcon,
          textViewName);
    }
    // id holds whichever lookup failed: the icon if both are missing, since that one is tried
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
