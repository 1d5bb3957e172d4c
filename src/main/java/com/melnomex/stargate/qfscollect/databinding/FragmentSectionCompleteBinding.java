/*
 * Holds typed references to the views of the section-complete layout, so callers reach them as
 * fields instead of looking them up by id. A caller either inflates the layout through inflate,
 * which always ends in bind, or passes an already inflated root to bind directly. bind looks up
 * each required child in a fixed order. For the match statistics block it hands the found child to
 * ViewMatchStatisticsBinding.bind. It throws on the first view it cannot find, so a built instance
 * always has every field set.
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
 * View binding for fragment_section_complete. Every field is a required child view, found by id under
 * the root; match_statistics is the included view_match_statistics.
 */
public final class FragmentSectionCompleteBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  /**
   * A nested binding rather than a plain view, so its own text views are reached through it, for
   * example matchStatistics.textViewMatchCount.
   */
  @NonNull
  public final ViewMatchStatisticsBinding matchStatistics;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewOf;

  @NonNull
  public final TextView textViewSectionLabel;

  @NonNull
  public final TextView textViewSectionProgress;

  @NonNull
  public final TextView textViewSectionTotal;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentSectionCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext,
      @NonNull ViewMatchStatisticsBinding matchStatistics,
      @NonNull TextView textViewHeader,
      @NonNull TextView textViewOf,
      @NonNull TextView textViewSectionLabel,
      @NonNull TextView textViewSectionProgress,
      @NonNull TextView textViewSectionTotal) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.matchStatistics = matchStatistics;
    this.textViewHeader = textViewHeader;
    this.textViewOf = textViewOf;
    this.textViewSectionLabel = textViewSectionLabel;
    this.textViewSectionProgress = textViewSectionProgress;
    this.textViewSectionTotal = textViewSectionTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters of the layout's root element are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false and applied by hand below. Inflate therefore
    // always returns the layout's own root rather than the parent, and bind needs that root to
    // cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_section_complete, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionCompleteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view that was not found.
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.match_statistics;
      View matchStatistics = ViewBindings.findChildViewById(rootView, id);
      if (matchStatistics == null) {
        break missingId;
      }
      // The included layout is bound at once, so a view missing inside view_match_statistics
      // throws from the nested bind before the remaining views here are checked.
      ViewMatchStatisticsBinding binding_matchStatistics = ViewMatchStatisticsBinding.bind(matchStatistics);

      id = R.id.textView_header;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textView_of;
      TextView textViewOf = ViewBindings.findChildViewById(rootView, id);
      if (textViewOf == null) {
        break missingId;
      }

      id = R.id.textView_sectionLabel;
      TextView textViewSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSectionLabel == null) {
        break missingId;
      }

      id = R.id.textView_sectionProgress;
      TextView textViewSectionProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewSectionProgress == null) {
        break missingId;
      }

      id = R.id.textView_sectionTotal;
      TextView textViewSectionTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewSectionTotal == null) {
        break missingId;
      }

      // The cast requires the root of fragment_section_complete to be a ConstraintLayout; a root
      // of another type throws ClassCastException.
      return new FragmentSectionCompleteBinding((ConstraintLayout) rootView,
          buttonNext,
          binding_matchStatistics,
          textViewHeader,
          textViewOf,
          textViewSectionLabel,
          textViewSectionProgress,
          textViewSectionTotal);
    }
    // Turns the numeric id into its resource name, so the message names the missing view, for
    // example ending in id/textView_of when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
