/*
 * Inflates or wraps the completion screen, which has a done button, a header text and an included
 * statistics section, and exposes them as final fields. inflate passes the inflated root to bind.
 * bind finds each child in order and throws NullPointerException naming the first missing id. The
 * statistics child is wrapped in its own ViewMatchStatisticsBinding.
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
 * View binding for fragment_collection_complete. Every field is a required child view, found by id
 * under the root; match_statistics is the included view_match_statistics.
 */
public final class FragmentCollectionCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final ViewMatchStatisticsBinding matchStatistics;

  @NonNull
  public final TextView textViewHeader;

  private FragmentCollectionCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDone,
      @NonNull ViewMatchStatisticsBinding matchStatistics,
      @NonNull TextView textViewHeader) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.matchStatistics = matchStatistics;
    this.textViewHeader = textViewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching, when requested, is a separate step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collection_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionCompleteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view that was not found.
    missingId: {
      id = R.id.button_done;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      // The included layout's root is looked up by the include's id as a plain View and then
      // passed to ViewMatchStatisticsBinding.bind. The field holds that nested binding, not the
      // View.
      id = R.id.match_statistics;
      View matchStatistics = ViewBindings.findChildViewById(rootView, id);
      if (matchStatistics == null) {
        break missingId;
      }
      ViewMatchStatisticsBinding binding_matchStatistics = ViewMatchStatisticsBinding.bind(matchStatistics);

      // This lookup comes after the nested bind, so if that call throws, a missing header is never
      // reported.
      id = R.id.textView_header;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new FragmentCollectionCompleteBinding((ConstraintLayout) rootView,
          buttonDone,
          binding_matchStatistics,
          textViewHeader);
    }
    // Turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
