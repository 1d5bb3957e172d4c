/*
 * Holds typed references to the main activity layout's root drawer, toolbar, toolbar title and
 * included navigation drawer. The inflate methods turn the layout into views and pass the root to
 * bind. bind finds each required child by ID and fails at the first one that is absent. During
 * bind, the included drawer is wrapped in its own CustomNavigationDrawerBinding.
 */
package com.melnomex.stargate.qfscollect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnomex.stargate.qfscollect.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is the same object as rootView, since bind casts the root itself to DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CustomNavigationDrawerBinding layoutNavigationDrawer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull CustomNavigationDrawerBinding layoutNavigationDrawer, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.layoutNavigationDrawer = layoutNavigationDrawer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off, so the parent only supplies layout parameters; attaching happens
    // separately when requested, and a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The layout's root must itself be a DrawerLayout, or this cast throws ClassCastException
    // before any child is looked up.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // id always holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.layout_navigationDrawer;
      View layoutNavigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavigationDrawer == null) {
        break missingId;
      }
      // The included layout's root is bound in turn, and that bind throws its own error if one of
      // its children is missing.
      CustomNavigationDrawerBinding binding_layoutNavigationDrawer = CustomNavigationDrawerBinding.bind(layoutNavigationDrawer);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout,
          binding_layoutNavigationDrawer, toolbar, toolbarTitle);
    }
    // Turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
