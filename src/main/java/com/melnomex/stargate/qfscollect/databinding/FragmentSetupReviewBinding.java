/*
 * Holds typed references to the views of the fragment_setup_review layout, so callers reach them
 * without doing their own id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. bind can also be called directly on a
 * tree inflated elsewhere, as long as its root is a ConstraintLayout. Every reference is final and
 * set once in the private constructor, so one instance describes one view tree for its whole life.
 */
package com.melnomex.stargate.qfscollect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnomex.stargate.qfscollect.R;

public final class FragmentSetupReviewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts it from the plain
   * View it was given, so a layout whose top element is not a ConstraintLayout fails with
   * ClassCastException, and only after all child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is filled from one of bind's lookups and is non-null by construction,
   * because bind throws rather than pass a null to the constructor.
   */
  @NonNull
  public final Button buttonSave;

  @NonNull
  public final CardView cardView8;

  @NonNull
  public final View divider23;

  @NonNull
  public final View divider24;

  @NonNull
  public final View divider25;

  @NonNull
  public final Group groupGotoCollectionConfig;

  @NonNull
  public final Group groupGotoConditionsOrSpoofs;

  @NonNull
  public final Group groupGotoFingerInfo;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView9;

  /**
   * The four imageViewGoto fields use the same ids as the fields of the same names in
   * FragmentSpoofInfoBinding.
   */
  @NonNull
  public final ImageView imageViewGotoCollectionConfig;

  @NonNull
  public final ImageView imageViewGotoConditionsAndOrSpoofs;

  @NonNull
  public final ImageView imageViewGotoFingerInfo;

  @NonNull
  public final ImageView imageViewGotoSetupReview;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as NestedScrollView here, while FragmentSpoofInfoBinding types its scrollView2 as a
   * plain ScrollView. The local in bind casts on assignment, so a widget of another class under
   * this id throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final TextView textView19;

  /**
   * Private, so bind is the only way to get an instance. The parameters come in the same order
   * bind looks them up, and nothing here checks them, since bind has already rejected nulls.
   */
  private FragmentSetupReviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSave,
      @NonNull CardView cardView8, @NonNull View divider23, @NonNull View divider24,
      @NonNull View divider25, @NonNull Group groupGotoCollectionConfig,
      @NonNull Group groupGotoConditionsOrSpoofs, @NonNull Group groupGotoFingerInfo,
      @NonNull ImageView imageView11, @NonNull ImageView imageView13, @NonNull ImageView imageView15,
      @NonNull ImageView imageView9, @NonNull ImageView imageViewGotoCollectionConfig,
      @NonNull ImageView imageViewGotoConditionsAndOrSpoofs,
      @NonNull ImageView imageViewGotoFingerInfo, @NonNull ImageView imageViewGotoSetupReview,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView2,
      @NonNull TextView textView19) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.cardView8 = cardView8;
    this.divider23 = divider23;
    this.divider24 = divider24;
    this.divider25 = divider25;
    this.groupGotoCollectionConfig = groupGotoCollectionConfig;
    this.groupGotoConditionsOrSpoofs = groupGotoConditionsOrSpoofs;
    this.groupGotoFingerInfo = groupGotoFingerInfo;
    this.imageView11 = imageView11;
    this.imageView13 = imageView13;
    this.imageView15 = imageView15;
    this.imageView9 = imageView9;
    this.imageViewGotoCollectionConfig = imageViewGotoCollectionConfig;
    this.imageViewGotoConditionsAndOrSpoofs = imageViewGotoConditionsAndOrSpoofs;
    this.imageViewGotoFingerInfo = imageViewGotoFingerInfo;
    this.imageViewGotoSetupReview = imageViewGotoSetupReview;
    this.recyclerView = recyclerView;
    this.scrollView2 = scrollView2;
    this.textView19 = textView19;
  }

  /**
   * Returns the exact view passed to bind, so inflate callers get the freshly inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams until something
   * gives the view a container.
   */
  @NonNull
  public static FragmentSetupReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always using false for attach lets the inflater build LayoutParams
    // from the parent's type without adding the view. Adding happens below only when asked, so
    // bind sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_setup_review, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws with the root already attached to
    // parent.
    return bind(root);
  }

  /**
   * Finds each required child with ViewBindings.findChildViewById in the fixed order below, and
   * only then builds the binding. For example, if a layout lacked both divider24 and textView19,
   * the divider24 lookup runs first and breaks with id still set to R.id.divider24, so the
   * exception names that id alone.
   */
  @NonNull
  public static FragmentSetupReviewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_save;
      // The local's declared type casts the found view on assignment, so an id present under a
      // different widget class throws ClassCastException here rather than the missing-view
      // exception.
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.cardView8;
      CardView cardView8 = ViewBindings.findChildViewById(rootView, id);
      if (cardView8 == null) {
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

      id = R.id.group_gotoCollectionConfig;
      Group groupGotoCollectionConfig = ViewBindings.findChildViewById(rootView, id);
      if (groupGotoCollectionConfig == null) {
        break missingId;
      }

      id = R.id.group_gotoConditionsOrSpoofs;
      Group groupGotoConditionsOrSpoofs = ViewBindings.findChildViewById(rootView, id);
      if (groupGotoConditionsOrSpoofs == null) {
        break missingId;
      }

      id = R.id.group_gotoFingerInfo;
      Group groupGotoFingerInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupGotoFingerInfo == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The argument order must match the
      // constructor's parameter order, which follows the lookup order.
      return new FragmentSetupReviewBinding((ConstraintLayout) rootView, buttonSave, cardView8,
          divider23, divider24, divider25, groupGotoCollectionConfig, groupGotoConditionsOrSpoofs,
          groupGotoFingerInfo, imageView11, imageView13, imageView15, imageView9,
          imageViewGotoCollectionConfig, imageViewGotoConditionsAndOrSpoofs, imageViewGotoFingerInfo,
          imageViewGotoSetupReview, recyclerView, scrollView2, textView19);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into a readable name of the form package:type/entry, such as one ending in id/divider24.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer id, so a log shows which
    // view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
