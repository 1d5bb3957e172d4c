/*
 * Wraps the list_item_collection_temperature layout so callers reach its thirteen required child
 * views through typed final fields instead of repeated id lookups. A caller either inflates the
 * layout with one of the two inflate methods or passes an already inflated view to bind. Both
 * routes end in bind, which looks up every child and only builds the instance through the private
 * constructor once all of them are found. A missing child stops the lookups at once and raises a
 * NullPointerException naming that id, so a returned binding never holds a null field.
 */
package com.melnomex.stargate.qfscollect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.melnomex.stargate.qfscollect.R;
import com.melnomex.stargate.qfscollect.SeekBarCurrentValueOnTopOfThumb;

public final class ListItemCollectionTemperatureBinding implements ViewBinding {
  /**
   * The very view passed to bind, cast to ConstraintLayout; it is not looked up by id and is
   * reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final Chip chipApplicableToEnrollment;

  @NonNull
  public final Chip chipApplicableToMatch;

  /**
   * Looked up by id among the root's descendants, so it is a separate view from rootView even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider19;

  /**
   * A ConstraintLayout Group draws nothing itself; a visibility change on it is applied to every
   * view it references.
   */
  @NonNull
  public final Group groupSettingsUi;

  @NonNull
  public final ImageView imageViewToggleExpandCollapse;

  @NonNull
  public final SeekBarCurrentValueOnTopOfThumb seekBarTemperature;

  @NonNull
  public final Switch switchSelected;

  @NonNull
  public final TextView textViewSubtitle1;

  @NonNull
  public final TextView textViewSubtitle2;

  @NonNull
  public final TextView textViewSummary;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Only bind calls this, after every lookup returned non-null; the fields keep references to the
   * views in the inflated tree, so changes made through them show up in that tree.
   */
  private ListItemCollectionTemperatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView5, @NonNull Chip chipApplicableToEnrollment,
      @NonNull Chip chipApplicableToMatch, @NonNull ConstraintLayout constraintLayout,
      @NonNull View divider19, @NonNull Group groupSettingsUi,
      @NonNull ImageView imageViewToggleExpandCollapse,
      @NonNull SeekBarCurrentValueOnTopOfThumb seekBarTemperature, @NonNull Switch switchSelected,
      @NonNull TextView textViewSubtitle1, @NonNull TextView textViewSubtitle2,
      @NonNull TextView textViewSummary, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cardView5 = cardView5;
    this.chipApplicableToEnrollment = chipApplicableToEnrollment;
    this.chipApplicableToMatch = chipApplicableToMatch;
    this.constraintLayout = constraintLayout;
    this.divider19 = divider19;
    this.groupSettingsUi = groupSettingsUi;
    this.imageViewToggleExpandCollapse = imageViewToggleExpandCollapse;
    this.seekBarTemperature = seekBarTemperature;
    this.switchSelected = switchSelected;
    this.textViewSubtitle1 = textViewSubtitle1;
    this.textViewSubtitle2 = textViewSubtitle2;
    this.textViewSummary = textViewSummary;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root, so its layout_ attributes
   * take effect only once it is added to a container.
   */
  @NonNull
  public static ListItemCollectionTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCollectionTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent
    // while leaving attachment to the step below, so the root itself, not the parent, is what
    // reaches bind.
    View root = inflater.inflate(R.layout.list_item_collection_temperature, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCollectionTemperatureBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each step assigns id before its lookup, and a null result breaks out, skipping the later
    // lookups and the return. Example: if chip_applicable_to_match is absent, the card and the
    // enrollment chip are found, then the break leaves id at R.id.chip_applicable_to_match and the
    // message names that entry.
    missingId: {
      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.chip_applicable_to_enrollment;
      Chip chipApplicableToEnrollment = ViewBindings.findChildViewById(rootView, id);
      if (chipApplicableToEnrollment == null) {
        break missingId;
      }

      id = R.id.chip_applicable_to_match;
      Chip chipApplicableToMatch = ViewBindings.findChildViewById(rootView, id);
      if (chipApplicableToMatch == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider19;
      View divider19 = ViewBindings.findChildViewById(rootView, id);
      if (divider19 == null) {
        break missingId;
      }

      id = R.id.group_settings_ui;
      Group groupSettingsUi = ViewBindings.findChildViewById(rootView, id);
      if (groupSettingsUi == null) {
        break missingId;
      }

      id = R.id.imageView_toggleExpandCollapse;
      ImageView imageViewToggleExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToggleExpandCollapse == null) {
        break missingId;
      }

      id = R.id.seekBar_temperature;
      SeekBarCurrentValueOnTopOfThumb seekBarTemperature = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTemperature == null) {
        break missingId;
      }

      id = R.id.switch_selected;
      Switch switchSelected = ViewBindings.findChildViewById(rootView, id);
      if (switchSelected == null) {
        break missingId;
      }

      id = R.id.textView_subtitle1;
      TextView textViewSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle1 == null) {
        break missingId;
      }

      id = R.id.textView_subtitle2;
      TextView textViewSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle2 == null) {
        break missingId;
      }

      id = R.id.textView_summary;
      TextView textViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewSummary == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ListItemCollectionTemperatureBinding((ConstraintLayout) rootView, cardView5,
          chipApplicableToEnrollment, chipApplicableToMatch, constraintLayout, divider19,
          groupSettingsUi, imageViewToggleExpandCollapse, seekBarTemperature, switchSelected,
          textViewSubtitle1, textViewSubtitle2, textViewSummary, textViewTitle);
    }
    // Reached only through a break; converts the numeric id into its resource name so the
    // exception message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
