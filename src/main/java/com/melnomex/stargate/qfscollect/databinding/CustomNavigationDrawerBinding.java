/*
 * Wraps the navigation drawer layout: its ConstraintLayout root, a footer, an icon, a menu
 * RecyclerView, a name text and a nested header binding. bind looks up the children in the order
 * footer, icon, header container, menu list, name, stops at the first missing one and throws with
 * that one's resource name. ActivityMainBinding creates this binding by calling bind on its
 * included view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnomex.stargate.qfscollect.R;

public final class CustomNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutFooter;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final NavigationViewHeaderBinding navigationHeaderContainer;

  @NonNull
  public final RecyclerView recyclerViewMenuItems;

  @NonNull
  public final TextView textViewName;

  /**
   * Private, so instances come only from bind, which has already checked that every reference is
   * present.
   */
  private CustomNavigationDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutFooter, @NonNull ImageView imageViewIcon,
      @NonNull NavigationViewHeaderBinding navigationHeaderContainer,
      @NonNull RecyclerView recyclerViewMenuItems, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.constraintLayoutFooter = constraintLayoutFooter;
    this.imageViewIcon = imageViewIcon;
    this.navigationHeaderContainer = navigationHeaderContainer;
    this.recyclerViewMenuItems = recyclerViewMenuItems;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; adding the view to it is a
    // separate step done only when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNavigationDrawerBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the throw after the block reports the exact ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.constraintLayout_footer;
      ConstraintLayout constraintLayoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFooter == null) {
        break missingId;
      }

      id = R.id.imageView_icon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.navigation_header_container;
      View navigationHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeaderContainer == null) {
        break missingId;
      }
      // The header container is an included layout, so it is bound as NavigationViewHeaderBinding
      // instead of being kept as a plain View.
      NavigationViewHeaderBinding binding_navigationHeaderContainer = NavigationViewHeaderBinding.bind(navigationHeaderContainer);

      id = R.id.recyclerView_menu_items;
      RecyclerView recyclerViewMenuItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMenuItems == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The root is cast only now, after all children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new CustomNavigationDrawerBinding((ConstraintLayout) rootView,
          constraintLayoutFooter, imageViewIcon, binding_navigationHeaderContainer,
          recyclerViewMenuItems, textViewName);
    }
    // Reached only through a break, and id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
