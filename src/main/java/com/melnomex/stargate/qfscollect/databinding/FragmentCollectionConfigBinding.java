/*
 * Holds direct references to the views of the collection configuration screen so a caller can
 * reach them without repeated lookups. A caller either inflates that layout through one of the two
 * inflate methods or binds a view that was already inflated. Both routes end in bind, which finds
 * each child by resource id and hands the results to the private constructor. Once built, the
 * references never change, and getRoot returns the top-level ConstraintLayout to place on screen.
 * If any expected view is absent, bind throws instead of returning a partly filled object.
 */
package com.melnomex.stargate.qfscollect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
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
import com.google.android.material.chip.ChipGroup;
import com.melnomex.stargate.qfscollect.R;

/**
 * Each public field is final and set once in the constructor, and bind only reaches the
 * constructor after every lookup succeeded, so every field is non-null for the whole life of an
 * instance. The object holds the views but does not own their lifecycle, so a caller that keeps it
 * longer than the view hierarchy keeps those views in memory.
 */
public final class FragmentCollectionConfigBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower ConstraintLayout
   * type. bind casts the bound view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox checkBoxEnrollOperation;

  @NonNull
  public final CheckBox checkBoxMatchOperation;

  @NonNull
  public final Chip chip10;

  @NonNull
  public final Chip chipDataFormatAsp;

  @NonNull
  public final Chip chipDataFormatIvv;

  /**
   * The lookups find this ChipGroup and chipGroupDataFormat separately from the chips inside them,
   * so code can read a checked chip through the group or reach each chip directly.
   */
  @NonNull
  public final ChipGroup chipGroup5;

  @NonNull
  public final ChipGroup chipGroupDataFormat;

  @NonNull
  public final View divider23;

  @NonNull
  public final View divider24;

  @NonNull
  public final View divider25;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider6;

  @NonNull
  public final View dividerExecuteOperation;

  @NonNull
  public final EditText editTextCollectionId;

  /**
   * The four Group fields are ConstraintLayout helpers that apply visibility and similar changes
   * to the views they reference. Hiding one hides its members without touching each view.
   */
  @NonNull
  public final Group groupExecuteOperation;

  @NonNull
  public final Group groupGotoCollectionConditionsAndOrSpoofs;

  @NonNull
  public final Group groupGotoFingerInfo;

  @NonNull
  public final Group groupGotoSetupReview;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageViewAlternateOperationHelp;

  @NonNull
  public final ImageView imageViewChooseFilmType;

  @NonNull
  public final ImageView imageViewCollectionIdHelp;

  @NonNull
  public final ImageView imageViewContinuousOperationHelp;

  @NonNull
  public final ImageView imageViewGotoCollectionConfig;

  @NonNull
  public final ImageView imageViewGotoConditionsAndOrSpoofs;

  @NonNull
  public final ImageView imageViewGotoFingerInfo;

  @NonNull
  public final ImageView imageViewGotoSetupReview;

  @NonNull
  public final RadioButton radioButtonExecuteAlternate;

  @NonNull
  public final RadioButton radioButtonExecuteContinuous;

  /**
   * Holds the two execute radio buttons, so checking one through the group clears the other when
   * both sit in it as direct children.
   */
  @NonNull
  public final RadioGroup radioGroupExecuteOperation;

  /**
   * The scrollable container found inside the root. It is a separate view from rootView, which is
   * the ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as the platform Switch widget, not a material or compat switch, so a cast on this field
   * only matches that class.
   */
  @NonNull
  public final Switch switchToggleProtectionFilm;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewChosenFilmType;

  @NonNull
  public final TextView textViewExecuteOperation;

  /**
   * Last field in both the constructor's parameter list and bind's argument list; the three lists
   * must stay in the same order.
   */
  @NonNull
  public final TextView textViewExecuteOperationDetail;

  private FragmentCollectionConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull CardView cardView,
      @NonNull CheckBox checkBoxEnrollOperation, @NonNull CheckBox checkBoxMatchOperation,
      @NonNull Chip chip10, @NonNull Chip chipDataFormatAsp, @NonNull Chip chipDataFormatIvv,
      @NonNull ChipGroup chipGroup5, @NonNull ChipGroup chipGroupDataFormat,
      @NonNull View divider23, @NonNull View divider24, @NonNull View divider25,
      @NonNull View divider3, @NonNull View divider6, @NonNull View dividerExecuteOperation,
      @NonNull EditText editTextCollectionId, @NonNull Group groupExecuteOperation,
      @NonNull Group groupGotoCollectionConditionsAndOrSpoofs, @NonNull Group groupGotoFingerInfo,
      @NonNull Group groupGotoSetupReview, @NonNull ImageView imageView11,
      @NonNull ImageView imageView13, @NonNull ImageView imageView15, @NonNull ImageView imageView9,
      @NonNull ImageView imageViewAlternateOperationHelp,
      @NonNull ImageView imageViewChooseFilmType, @NonNull ImageView imageViewCollectionIdHelp,
      @NonNull ImageView imageViewContinuousOperationHelp,
      @NonNull ImageView imageViewGotoCollectionConfig,
      @NonNull ImageView imageViewGotoConditionsAndOrSpoofs,
      @NonNull ImageView imageViewGotoFingerInfo, @NonNull ImageView imageViewGotoSetupReview,
      @NonNull RadioButton radioButtonExecuteAlternate,
      @NonNull RadioButton radioButtonExecuteContinuous,
      @NonNull RadioGroup radioGroupExecuteOperation, @NonNull ScrollView scrollView,
      @NonNull Switch switchToggleProtectionFilm, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView textView23, @NonNull TextView textView24,
      @NonNull TextView textView25, @NonNull TextView textView26, @NonNull TextView textView27,
      @NonNull TextView textView30, @NonNull TextView textView31, @NonNull TextView textView9,
      @NonNull TextView textViewChosenFilmType, @NonNull TextView textViewExecuteOperation,
      @NonNull TextView textViewExecuteOperationDetail) {
    // Stored without a check of its own; the null and type guarantees come from bind, which tested
    // every lookup and cast the root before this call.
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.cardView = cardView;
    this.checkBoxEnrollOperation = checkBoxEnrollOperation;
    this.checkBoxMatchOperation = checkBoxMatchOperation;
    this.chip10 = chip10;
    this.chipDataFormatAsp = chipDataFormatAsp;
    this.chipDataFormatIvv = chipDataFormatIvv;
    this.chipGroup5 = chipGroup5;
    this.chipGroupDataFormat = chipGroupDataFormat;
    this.divider23 = divider23;
    this.divider24 = divider24;
    this.divider25 = divider25;
    this.divider3 = divider3;
    this.divider6 = divider6;
    this.dividerExecuteOperation = dividerExecuteOperation;
    this.editTextCollectionId = editTextCollectionId;
    this.groupExecuteOperation = groupExecuteOperation;
    // This field and its parameter keep the word Collection in their name while the matching
    // ImageView field does not; both names are used as they stand here and in bind.
    this.groupGotoCollectionConditionsAndOrSpoofs = groupGotoCollectionConditionsAndOrSpoofs;
    this.groupGotoFingerInfo = groupGotoFingerInfo;
    this.groupGotoSetupReview = groupGotoSetupReview;
    this.imageView11 = imageView11;
    this.imageView13 = imageView13;
    this.imageView15 = imageView15;
    this.imageView9 = imageView9;
    this.imageViewAlternateOperationHelp = imageViewAlternateOperationHelp;
    this.imageViewChooseFilmType = imageViewChooseFilmType;
    this.imageViewCollectionIdHelp = imageViewCollectionIdHelp;
    this.imageViewContinuousOperationHelp = imageViewContinuousOperationHelp;
    this.imageViewGotoCollectionConfig = imageViewGotoCollectionConfig;
    this.imageViewGotoConditionsAndOrSpoofs = imageViewGotoConditionsAndOrSpoofs;
    this.imageViewGotoFingerInfo = imageViewGotoFingerInfo;
    this.imageViewGotoSetupReview = imageViewGotoSetupReview;
    this.radioButtonExecuteAlternate = radioButtonExecuteAlternate;
    this.radioButtonExecuteContinuous = radioButtonExecuteContinuous;
    this.radioGroupExecuteOperation = radioGroupExecuteOperation;
    this.scrollView = scrollView;
    this.switchToggleProtectionFilm = switchToggleProtectionFilm;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView9 = textView9;
    this.textViewChosenFilmType = textViewChosenFilmType;
    this.textViewExecuteOperation = textViewExecuteOperation;
    this.textViewExecuteOperationDetail = textViewExecuteOperationDetail;
  }

  /**
   * Part of the ViewBinding contract: generic code that only knows the interface gets the
   * top-level view here, and this override narrows the return type to ConstraintLayout so no cast
   * is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance each call; nothing here re-inflates or copies it.
    return rootView;
  }

  /**
   * Convenience form for when no parent is known yet. It delegates with a null parent and no
   * attaching, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentCollectionConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout width and height attributes are not turned into params until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Main inflation path. The parent only guides layout params unless attachToParent is true, in
   * which case the parent must be non-null because it is dereferenced directly.
   */
  @NonNull
  public static FragmentCollectionConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach; passing the parent
    // still lets LayoutInflater build layout params that fit it. Attaching is done on the next
    // lines so the inflated root itself, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_collection_config, parent, false);
    // Adding here gives the same end result as attaching inside inflate, but keeps root pointing
    // at the layout's own top view rather than at the parent.
    if (attachToParent) {
      // With a null parent and attachToParent true this line throws NullPointerException before
      // any binding happens.
      parent.addView(root);
    }
    // Inflation and binding share one code path, so a layout missing any expected id fails the
    // same way whether it was inflated here or bound from elsewhere.
    return bind(root);
  }

  /**
   * Usable on its own for a view inflated elsewhere, for example by a fragment from its layout id.
   * The passed view must be the ConstraintLayout root of this layout, or the cast at the end
   * throws ClassCastException after all lookups passed.
   */
  @NonNull
  public static FragmentCollectionConfigBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the value survives the break; after a failed lookup it
    // still holds the id that was being searched for.
    int id;
    // A labeled block rather than a loop: each failed lookup breaks out of it to the shared error
    // code below. missingId is both this label and a String variable below; Java keeps labels and
    // variables in separate namespaces, so they do not clash.
    missingId: {
      // The id is stored before the lookup on every step, so a break always reports the view that
      // was actually missing, not the one before it.
      id = R.id.button_next;
      // findChildViewById searches under rootView and returns null when no view with that id
      // exists there; the result is assigned to the declared type, so a view of a different class
      // under this id would fail with ClassCastException rather than null.
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order, so only the first absent id is reported. Example: if both
      // button_next and scrollView were missing, the error names button_next and scrollView is
      // never searched.
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkBox_enrollOperation;
      CheckBox checkBoxEnrollOperation = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEnrollOperation == null) {
        break missingId;
      }

      id = R.id.checkBox_matchOperation;
      CheckBox checkBoxMatchOperation = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxMatchOperation == null) {
        break missingId;
      }

      id = R.id.chip10;
      Chip chip10 = ViewBindings.findChildViewById(rootView, id);
      if (chip10 == null) {
        break missingId;
      }

      id = R.id.chip_data_format_asp;
      Chip chipDataFormatAsp = ViewBindings.findChildViewById(rootView, id);
      if (chipDataFormatAsp == null) {
        break missingId;
      }

      id = R.id.chip_data_format_ivv;
      Chip chipDataFormatIvv = ViewBindings.findChildViewById(rootView, id);
      if (chipDataFormatIvv == null) {
        break missingId;
      }

      id = R.id.chipGroup5;
      ChipGroup chipGroup5 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup5 == null) {
        break missingId;
      }

      id = R.id.chipGroup_data_format;
      ChipGroup chipGroupDataFormat = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupDataFormat == null) {
        break missingId;
      }

      id = R.id.divider23;
      View divider23 = ViewBindings.findChildViewById(rootView, id);
      if (divider23 == null) {
        break missingId;
      }

      id = R.id.divider24;
      View divider24 = ViewBindings.findChildViewById(rootView, id);
      if (divider24 == null) {
        break missingId;
      }

      id = R.id.divider25;
      View divider25 = ViewBindings.findChildViewById(rootView, id);
      if (divider25 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider_executeOperation;
      View dividerExecuteOperation = ViewBindings.findChildViewById(rootView, id);
      if (dividerExecuteOperation == null) {
        break missingId;
      }

      id = R.id.editText_collectionId;
      EditText editTextCollectionId = ViewBindings.findChildViewById(rootView, id);
      if (editTextCollectionId == null) {
        break missingId;
      }

      // The Group lookups find the helper objects themselves; a Group is a View subclass in
      // ConstraintLayout, so it is found by id like any other child.
      id = R.id.group_execute_operation;
      Group groupExecuteOperation = ViewBindings.findChildViewById(rootView, id);
      if (groupExecuteOperation == null) {
        break missingId;
      }

      id = R.id.group_gotoCollectionConditionsAndOrSpoofs;
      Group groupGotoCollectionConditionsAndOrSpoofs = ViewBindings.findChildViewById(rootView, id);
      if (groupGotoCollectionConditionsAndOrSpoofs == null) {
        break missingId;
      }

      id = R.id.group_gotoFingerInfo;
      Group groupGotoFingerInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupGotoFingerInfo == null) {
        break missingId;
      }

      id = R.id.group_gotoSetupReview;
      Group groupGotoSetupReview = ViewBindings.findChildViewById(rootView, id);
      if (groupGotoSetupReview == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imageView_alternate_operation_help;
      ImageView imageViewAlternateOperationHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlternateOperationHelp == null) {
        break missingId;
      }

      id = R.id.imageView_chooseFilmType;
      ImageView imageViewChooseFilmType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChooseFilmType == null) {
        break missingId;
      }

      id = R.id.imageView_collectionId_help;
      ImageView imageViewCollectionIdHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCollectionIdHelp == null) {
        break missingId;
      }

      id = R.id.imageView_continuous_operation_help;
      ImageView imageViewContinuousOperationHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContinuousOperationHelp == null) {
        break missingId;
      }

      id = R.id.imageView_gotoCollectionConfig;
      ImageView imageViewGotoCollectionConfig = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGotoCollectionConfig == null) {
        break missingId;
      }

      id = R.id.imageView_gotoConditionsAndOrSpoofs;
      ImageView imageViewGotoConditionsAndOrSpoofs = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGotoConditionsAndOrSpoofs == null) {
        break missingId;
      }

      id = R.id.imageView_gotoFingerInfo;
      ImageView imageViewGotoFingerInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGotoFingerInfo == null) {
        break missingId;
      }

      id = R.id.imageView_gotoSetupReview;
      ImageView imageViewGotoSetupReview = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGotoSetupReview == null) {
        break missingId;
      }

      id = R.id.radioButton_executeAlternate;
      RadioButton radioButtonExecuteAlternate = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonExecuteAlternate == null) {
        break missingId;
      }

      id = R.id.radioButton_executeContinuous;
      RadioButton radioButtonExecuteContinuous = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonExecuteContinuous == null) {
        break missingId;
      }

      id = R.id.radioGroup_executeOperation;
      RadioGroup radioGroupExecuteOperation = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupExecuteOperation == null) {
        break missingId;
      }

      // This id and the field name match, unlike most ids here that use underscores; the R.id
      // names differ from the field names, so renaming one without the other breaks the match.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_toggle_protection_film;
      Switch switchToggleProtectionFilm = ViewBindings.findChildViewById(rootView, id);
      if (switchToggleProtectionFilm == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView_chosenFilmType;
      TextView textViewChosenFilmType = ViewBindings.findChildViewById(rootView, id);
      if (textViewChosenFilmType == null) {
        break missingId;
      }

      id = R.id.textView_executeOperation;
      TextView textViewExecuteOperation = ViewBindings.findChildViewById(rootView, id);
      if (textViewExecuteOperation == null) {
        break missingId;
      }

      // Final lookup; reaching the line after this check means all fifty-three lookups returned a
      // view.
      id = R.id.textView_executeOperationDetail;
      TextView textViewExecuteOperationDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewExecuteOperationDetail == null) {
        break missingId;
      }

      // Only reached when no break happened, so every argument here is non-null. The cast of
      // rootView is the one unchecked step and assumes the layout's top element is a
      // ConstraintLayout.
      return new FragmentCollectionConfigBinding((ConstraintLayout) rootView, buttonNext, cardView,
          checkBoxEnrollOperation, checkBoxMatchOperation, chip10, chipDataFormatAsp,
          chipDataFormatIvv, chipGroup5, chipGroupDataFormat, divider23, divider24, divider25,
          divider3, divider6, dividerExecuteOperation, editTextCollectionId, groupExecuteOperation,
          groupGotoCollectionConditionsAndOrSpoofs, groupGotoFingerInfo, groupGotoSetupReview,
          imageView11, imageView13, imageView15, imageView9, imageViewAlternateOperationHelp,
          imageViewChooseFilmType, imageViewCollectionIdHelp, imageViewContinuousOperationHelp,
          imageViewGotoCollectionConfig, imageViewGotoConditionsAndOrSpoofs,
          imageViewGotoFingerInfo, imageViewGotoSetupReview, radioButtonExecuteAlternate,
          radioButtonExecuteContinuous, radioGroupExecuteOperation, scrollView,
          switchToggleProtectionFilm, textView13, textView14, textView15, textView17, textView18,
          textView23, textView24, textView25, textView26, textView27, textView30, textView31,
          textView9, textViewChosenFilmType, textViewExecuteOperation,
          textViewExecuteOperationDetail);
    }
    // Reached only through a break, with id set to the lookup that failed. getResourceName turns
    // that id into its full resource name, for example a name ending in id/button_next, which is
    // easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout that lacks a required view fails at bind time
    // with a message naming it, instead of later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
