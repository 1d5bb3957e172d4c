/*
 * Gives typed, final references to the twenty views that bind requires in the fragment_spoof_info
 * layout, which has a ConstraintLayout root. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks up each id in a fixed order and throws a
 * NullPointerException naming the first one not found, so a returned binding never holds a null
 * field. It shares its goto image, divider and imageView9 to imageView15 ids with
 * FragmentSetupReviewBinding, but carries a different set of groups and types scrollView2 as a
 * plain ScrollView.
 */
package com.melnomex.stargate.qfscollect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnomex.stargate.qfscollect.R;

public final class FragmentSpoofInfoBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. It is the same object passed to bind, cast to
   * ConstraintLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once by the private constructor from a non-null lookup result,
   * so callers can use them without null checks for the life of the binding.
   */
  @NonNull
  public final Button buttonNext;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final View divider23;

  @NonNull
  public final View divider24;

  @NonNull
  public final View divider25;

  /**
   * This binding has four groups against three in FragmentSetupReviewBinding. It has
   * group_gotoSetupReview and group_two_dim_spoof where that binding has
   * group_gotoConditionsOrSpoofs.
   */
  @NonNull
  public final Group groupGotoCollectionConfig;

  @NonNull
  public final Group groupGotoFingerInfo;

  @NonNull
  public final Group groupGotoSetupReview;

  @NonNull
  public final Group groupTwoDimSpoof;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageViewGotoCollectionConfig;

  @NonNull
  public final ImageView imageViewGotoConditionsAndOrSpoofs;

  @NonNull
  public final ImageView imageViewGotoFingerInfo;

  @NonNull
  public final ImageView imageViewGotoSetupReview;

  @NonNull
  public final RecyclerView recyclerViewSpoofTypes;

  /**
   * Declared as android.widget.ScrollView, so the scrollView2 id in this layout must be a
   * ScrollView or a subclass of it. The setup review binding expects a NestedScrollView under the
   * same id name.
   */
  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView22;

  /**
   * Private, so only bind creates instances. The parameters follow the lookup order in bind and
   * are stored without checks.
   */
  private FragmentSpoofInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNext,
      @NonNull CardView cardView3, @NonNull View divider23, @NonNull View divider24,
      @NonNull View divider25, @NonNull Group groupGotoCollectionConfig,
      @NonNull Group groupGotoFingerInfo, @NonNull Group groupGotoSetupReview,
      @NonNull Group groupTwoDimSpoof, @NonNull ImageView imageView11, @NonNull ImageView imageView13,
      @NonNull ImageView imageView15, @NonNull ImageView imageView9,
      @NonNull ImageView imageViewGotoCollectionConfig,
      @NonNull ImageView imageViewGotoConditionsAndOrSpoofs,
      @NonNull ImageView imageViewGotoFingerInfo, @NonNull ImageView imageViewGotoSetupReview,
      @NonNull RecyclerView recyclerViewSpoofTypes, @NonNull ScrollView scrollView2,
      @NonNull TextView textView22) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.cardView3 = cardView3;
    this.divider23 = divider23;
    this.divider24 = divider24;
    this.divider25 = divider25;
    this.groupGotoCollectionConfig = groupGotoCollectionConfig;
    this.groupGotoFingerInfo = groupGotoFingerInfo;
    this.groupGotoSetupReview = groupGotoSetupReview;
    this.groupTwoDimSpoof = groupTwoDimSpoof;
    this.imageView11 = imageView11;
    this.imageView13 = imageView13;
    this.imageView15 = imageView15;
    this.imageView9 = imageView9;
    this.imageViewGotoCollectionConfig = imageViewGotoCollectionConfig;
    this.imageViewGotoConditionsAndOrSpoofs = imageViewGotoConditionsAndOrSpoofs;
    this.imageViewGotoFingerInfo = imageViewGotoFingerInfo;
    this.imageViewGotoSetupReview = imageViewGotoSetupReview;
    this.recyclerViewSpoofTypes = recyclerViewSpoofTypes;
    this.scrollView2 = scrollView2;
    this.textView22 = textView22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, which for both inflate paths is the newly inflated layout
    // root.
    return rootView;
  }

  @NonNull
  public static FragmentSpoofInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams built from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpoofInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds on the next line, so the parent supplies
    // LayoutParams while attachment stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_spoof_info, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a lookup failure still leaves the root in the parent.
    return bind(root);
  }

  /**
   * Looks up the twenty children in the order below, each through ViewBindings.findChildViewById.
   * Example: if a layout change removed group_two_dim_spoof and textView22, the group check comes
   * ninth and breaks with id equal to R.id.group_two_dim_spoof, so the exception names only that
   * id.
   */
  @NonNull
  public static FragmentSpoofInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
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

      // Group is a ConstraintLayout helper that is itself a View with an id, which is why it is
      // found by id like the other children.
      id = R.id.group_two_dim_spoof;
      Group groupTwoDimSpoof = ViewBindings.findChildViewById(rootView, id);
      if (groupTwoDimSpoof == null) {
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

      id = R.id.recycler_view_spoof_types;
      RecyclerView recyclerViewSpoofTypes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSpoofTypes == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      // The declared ScrollView type casts the found view. A NestedScrollView under this id throws
      // ClassCastException here, since NestedScrollView is not a ScrollView subclass.
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The argument order must line up with the
      // constructor's parameters, because several parameters share a type and a swap would still
      // compile.
      return new FragmentSpoofInfoBinding((ConstraintLayout) rootView, buttonNext, cardView3,
          divider23, divider24, divider25, groupGotoCollectionConfig, groupGotoFingerInfo,
          groupGotoSetupReview, groupTwoDimSpoof, imageView11, imageView13, imageView15, imageView9,
          imageViewGotoCollectionConfig, imageViewGotoConditionsAndOrSpoofs, imageViewGotoFingerInfo,
          imageViewGotoSetupReview, recyclerViewSpoofTypes, scrollView2, textView22);
    }
    // id still holds the lookup that broke out, and getResourceName gives its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
