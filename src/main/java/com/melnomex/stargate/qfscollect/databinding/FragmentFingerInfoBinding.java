/*
 * Binds the views of the fragment_finger_info layout to typed, final fields so callers can reach
 * each widget without their own lookups. Callers enter through one of the inflate overloads or
 * through bind on a view inflated elsewhere, and both inflate overloads end in bind. bind looks up
 * each required child id in a fixed order and, only if all of them are found, hands them to the
 * private constructor together with the root cast to ConstraintLayout. The first id not found
 * stops the search and becomes a NullPointerException naming that resource, so a partly filled
 * binding is never built. Instances share no state beyond their own final fields.
 */
package com.melnomex.stargate.qfscollect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnomex.stargate.fingerselectionview.FingerSelectionView;
import com.melnomex.stargate.qfscollect.R;

/**
 * Holds one reference for each of the 32 required views plus the root, all final and set once in
 * the constructor, so an instance does not change after bind returns. Fields, constructor
 * parameters, lookups in bind and constructor arguments correspond one for one, so a view that
 * should be reachable here needs an entry in all four, in the same order.
 */
public final class FragmentFingerInfoBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot; it is the same object passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox checkBoxFingerTypeLiveEnroll;

  @NonNull
  public final CheckBox checkBoxFingerTypeLiveMatch;

  @NonNull
  public final CheckBox checkBoxFingerTypeSpoof;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider11;

  @NonNull
  public final View divider23;

  @NonNull
  public final View divider24;

  @NonNull
  public final View divider25;

  @NonNull
  public final EditText editTextDefaultMatchAttempts;

  @NonNull
  public final FingerSelectionView fingerSelectionView;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to every view it references, so
   * changing one of these fields can show or hide several widgets at once; which widgets it covers
   * is set in the layout, not here.
   */
  @NonNull
  public final Group groupGotoCollectionConfig;

  @NonNull
  public final Group groupGotoConditionsAndOrSpoofs;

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
  public final ImageView imageViewEditMaxEnrollments;

  @NonNull
  public final ImageView imageViewGotoCollectionConfig;

  @NonNull
  public final ImageView imageViewGotoConditionsAndOrSpoofs;

  @NonNull
  public final ImageView imageViewGotoFingerInfo;

  @NonNull
  public final ImageView imageViewGotoSetupReview;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textViewFingerSelectionSubHeader;

  @NonNull
  public final TextView textViewSelectedAndTotalFingerCount;

  private FragmentFingerInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNext,
      @NonNull CardView cardView, @NonNull CheckBox checkBoxFingerTypeLiveEnroll,
      @NonNull CheckBox checkBoxFingerTypeLiveMatch, @NonNull CheckBox checkBoxFingerTypeSpoof,
      @NonNull View divider10, @NonNull View divider11, @NonNull View divider23,
      @NonNull View divider24, @NonNull View divider25, @NonNull EditText editTextDefaultMatchAttempts,
      @NonNull FingerSelectionView fingerSelectionView, @NonNull Group groupGotoCollectionConfig,
      @NonNull Group groupGotoConditionsAndOrSpoofs, @NonNull Group groupGotoSetupReview,
      @NonNull ImageView imageView11, @NonNull ImageView imageView13, @NonNull ImageView imageView15,
      @NonNull ImageView imageView9, @NonNull ImageView imageViewEditMaxEnrollments,
      @NonNull ImageView imageViewGotoCollectionConfig,
      @NonNull ImageView imageViewGotoConditionsAndOrSpoofs,
      @NonNull ImageView imageViewGotoFingerInfo, @NonNull ImageView imageViewGotoSetupReview,
      @NonNull ScrollView scrollView, @NonNull TextView textView16, @NonNull TextView textView43,
      @NonNull TextView textView46, @NonNull TextView textView47, @NonNull TextView textView48,
      @NonNull TextView textViewFingerSelectionSubHeader,
      @NonNull TextView textViewSelectedAndTotalFingerCount) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.cardView = cardView;
    this.checkBoxFingerTypeLiveEnroll = checkBoxFingerTypeLiveEnroll;
    this.checkBoxFingerTypeLiveMatch = checkBoxFingerTypeLiveMatch;
    this.checkBoxFingerTypeSpoof = checkBoxFingerTypeSpoof;
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.divider23 = divider23;
    this.divider24 = divider24;
    this.divider25 = divider25;
    this.editTextDefaultMatchAttempts = editTextDefaultMatchAttempts;
    this.fingerSelectionView = fingerSelectionView;
    this.groupGotoCollectionConfig = groupGotoCollectionConfig;
    this.groupGotoConditionsAndOrSpoofs = groupGotoConditionsAndOrSpoofs;
    this.groupGotoSetupReview = groupGotoSetupReview;
    this.imageView11 = imageView11;
    this.imageView13 = imageView13;
    this.imageView15 = imageView15;
    this.imageView9 = imageView9;
    this.imageViewEditMaxEnrollments = imageViewEditMaxEnrollments;
    this.imageViewGotoCollectionConfig = imageViewGotoCollectionConfig;
    this.imageViewGotoConditionsAndOrSpoofs = imageViewGotoConditionsAndOrSpoofs;
    this.imageViewGotoFingerInfo = imageViewGotoFingerInfo;
    this.imageViewGotoSetupReview = imageViewGotoSetupReview;
    this.scrollView = scrollView;
    this.textView16 = textView16;
    this.textView43 = textView43;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textViewFingerSelectionSubHeader = textViewFingerSelectionSubHeader;
    this.textViewSelectedAndTotalFingerCount = textViewSelectedAndTotalFingerCount;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers need no cast,
   * and returns the same stored root on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the returned view is detached; same as the three-argument form with null and
   * false.
   */
  @NonNull
  public static FragmentFingerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFingerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because with true LayoutInflater returns the parent instead
    // of the inflated view, while bind needs the layout's own top view; a non-null parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_finger_info, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here; adding
    // the view by hand keeps root pointing at the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the same required-view checks apply whether or not a
    // parent was given.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout and must contain every required id below it; the id checks
   * run first, then the cast when the binding is built.
   */
  @NonNull
  public static FragmentFingerInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A labeled block lets each failed lookup skip the return and reach the error path with a
    // single break; since the block ends in a return, the code after it runs only after a break.
    missingId: {
      id = R.id.button_next;
      // The generic result type is inferred from the local variable, so a view that has this id
      // but a different class fails with a ClassCastException at the assignment rather than coming
      // back as null.
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        // Leaves the block with id still holding the id just looked up, which the error path then
        // reports.
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        // Example: if button_next is present but cardView is not, id was last set to R.id.cardView
        // before this break, so the error names cardView, and none of the lookups after it run.
        break missingId;
      }

      id = R.id.checkBox_fingerTypeLiveEnroll;
      CheckBox checkBoxFingerTypeLiveEnroll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFingerTypeLiveEnroll == null) {
        break missingId;
      }

      id = R.id.checkBox_fingerTypeLiveMatch;
      CheckBox checkBoxFingerTypeLiveMatch = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFingerTypeLiveMatch == null) {
        break missingId;
      }

      id = R.id.checkBox_fingerTypeSpoof;
      CheckBox checkBoxFingerTypeSpoof = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFingerTypeSpoof == null) {
        break missingId;
      }

      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.divider11;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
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

      id = R.id.editText_default_match_attempts;
      EditText editTextDefaultMatchAttempts = ViewBindings.findChildViewById(rootView, id);
      if (editTextDefaultMatchAttempts == null) {
        break missingId;
      }

      id = R.id.fingerSelectionView;
      // Looked up the same way as the platform widgets; the view at this id in the layout must be
      // a FingerSelectionView for the assignment to succeed.
      FingerSelectionView fingerSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (fingerSelectionView == null) {
        break missingId;
      }

      id = R.id.group_gotoCollectionConfig;
      // All three groups are required ids just like visible widgets, so deleting a group from the
      // layout breaks bind even when no code touches the group field.
      Group groupGotoCollectionConfig = ViewBindings.findChildViewById(rootView, id);
      if (groupGotoCollectionConfig == null) {
        break missingId;
      }

      id = R.id.group_gotoConditionsAndOrSpoofs;
      Group groupGotoConditionsAndOrSpoofs = ViewBindings.findChildViewById(rootView, id);
      if (groupGotoConditionsAndOrSpoofs == null) {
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

      id = R.id.imageView_editMaxEnrollments;
      ImageView imageViewEditMaxEnrollments = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditMaxEnrollments == null) {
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

      id = R.id.scrollView;
      // findChildViewById searches the whole tree below rootView, so a view nested at any depth is
      // found from the root whatever container holds it, but the root itself never matches.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView_fingerSelectionSubHeader;
      TextView textViewFingerSelectionSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewFingerSelectionSubHeader == null) {
        break missingId;
      }

      id = R.id.textView_selectedAndTotalFingerCount;
      // Last required lookup; reaching the return below means all 32 views were found.
      TextView textViewSelectedAndTotalFingerCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedAndTotalFingerCount == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a layout whose root is not a
      // ConstraintLayout fails with a ClassCastException instead of the missing-view message.
      return new FragmentFingerInfoBinding((ConstraintLayout) rootView, buttonNext, cardView,
          checkBoxFingerTypeLiveEnroll, checkBoxFingerTypeLiveMatch, checkBoxFingerTypeSpoof,
          divider10, divider11, divider23, divider24, divider25, editTextDefaultMatchAttempts,
          fingerSelectionView, groupGotoCollectionConfig, groupGotoConditionsAndOrSpoofs,
          groupGotoSetupReview, imageView11, imageView13, imageView15, imageView9,
          imageViewEditMaxEnrollments, imageViewGotoCollectionConfig,
          imageViewGotoConditionsAndOrSpoofs, imageViewGotoFingerInfo, imageViewGotoSetupReview,
          scrollView, textView16, textView43, textView46, textView47, textView48,
          textViewFingerSelectionSubHeader, textViewSelectedAndTotalFingerCount);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing button_next is
    // reported as "com.melnomex.stargate.qfscollect:id/button_next" rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id holds the one lookup that returned null; the message
    // names only that first missing view even when later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
