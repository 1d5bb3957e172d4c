/*
 * Gives typed access to the views of the about-page layout so callers don't look them up by id.
 * inflate builds the view tree from R.layout.fragment_simple_about_page, adds it to a parent if
 * asked, then passes the root to bind. bind finds each child by id, fails if any is absent, and
 * builds a holder whose fields never change afterward. getRoot returns the top ConstraintLayout
 * that the holder was built from.
 */
package com.melnomex.stargate.simpleaboutpagelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnomex.stargate.simpleaboutpagelib.R;

public final class FragmentSimpleAboutPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView textViewAppName;

  @NonNull
  public final TextView textViewAppVersion;

  @NonNull
  public final TextView textViewLicenseInformationSubHeader;

  @NonNull
  public final TextView textViewLicenseText;

  @NonNull
  public final TextView textViewVersionInformationSubHeader;

  /**
   * Private, so every instance comes from bind, after all seven child views have been found
   * non-null.
   */
  private FragmentSimpleAboutPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View divider2, @NonNull TextView textViewAppName,
      @NonNull TextView textViewAppVersion, @NonNull TextView textViewLicenseInformationSubHeader,
      @NonNull TextView textViewLicenseText, @NonNull TextView textViewVersionInformationSubHeader) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.textViewAppName = textViewAppName;
    this.textViewAppVersion = textViewAppVersion;
    this.textViewLicenseInformationSubHeader = textViewLicenseInformationSubHeader;
    this.textViewLicenseText = textViewLicenseText;
    this.textViewVersionInformationSubHeader = textViewVersionInformationSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleAboutPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, and the view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleAboutPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the inflater returns the layout's own
    // root rather than the parent; bind needs that root. Passing parent still lets its layout
    // parameters apply to the root.
    View root = inflater.inflate(R.layout.fragment_simple_about_page, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleAboutPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before the lookup, so a break leaves the block with id naming
    // the view that was missing. For example, if textView_appVersion is absent, the first three
    // lookups succeed and id holds R.id.textView_appVersion when the block exits.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.textView_appName;
      TextView textViewAppName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppName == null) {
        break missingId;
      }

      id = R.id.textView_appVersion;
      TextView textViewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVersion == null) {
        break missingId;
      }

      id = R.id.textView_license_information_sub_header;
      TextView textViewLicenseInformationSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewLicenseInformationSubHeader == null) {
        break missingId;
      }

      id = R.id.textView_license_text;
      TextView textViewLicenseText = ViewBindings.findChildViewById(rootView, id);
      if (textViewLicenseText == null) {
        break missingId;
      }

      id = R.id.textView_version_information_sub_header;
      TextView textViewVersionInformationSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersionInformationSubHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSimpleAboutPageBinding((ConstraintLayout) rootView, divider, divider2,
          textViewAppName, textViewAppVersion, textViewLicenseInformationSubHeader,
          textViewLicenseText, textViewVersionInformationSubHeader);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
