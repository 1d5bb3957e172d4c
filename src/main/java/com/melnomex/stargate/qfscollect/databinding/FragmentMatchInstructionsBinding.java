/*
 * Binds the views of the fragment_match_instructions layout to final, non-null fields: one button,
 * two images and a set of text views. The inflate overloads build the tree and pass its root to
 * bind. bind resolves each id in a fixed order and returns a binding only when all are present;
 * otherwise it throws with the name of the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnomex.stargate.qfscollect.R;

public final class FragmentMatchInstructionsBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final Button buttonStartMatching;

@NonNull
public final ImageView imageViewInstructionImageBg;

@NonNull
public final ImageView imageViewMatchInstruction;

@NonNull
public final TextView textView1234;

@NonNull
public final TextView textView21;

@NonNull
public final TextView textView55;

@NonNull
public final TextView textView70;

@NonNull
public final TextView textView90;

@NonNull
public final TextView textView92;

@NonNull
public final TextView textViewConditionOrSpoofType;

@NonNull
public final TextView textViewHeaderFinger;

@NonNull
public final TextView textViewHeaderHand;

@NonNull
public final TextView textViewMatchProgress;

@NonNull
public final TextView textViewMatchTotal;

@NonNull
public final TextView textViewSpoofCategorySeparator;

@NonNull
public final TextView textViewSpoofMainCategory;

@NonNull
public final TextView textViewSpoofSubCategory;

@NonNull
public final TextView textViewSubHeader;

@NonNull
public final TextView textViewTemperatureCelsius;

@NonNull
public final TextView textViewTemperatureCode;

/**
 * Private, so instances come only from bind after every argument has been found. The arguments are
 * stored unchecked.
 */
private FragmentMatchInstructionsBinding(@NonNull ConstraintLayout rootView,
    @NonNull Button buttonStartMatching, @NonNull ImageView imageViewInstructionImageBg,
    @NonNull ImageView imageViewMatchInstruction, @NonNull TextView textView1234,
    @NonNull TextView textView21, @NonNull TextView textView55, @NonNull TextView textView70,
    @NonNull TextView textView90, @NonNull TextView textView92,
    @NonNull TextView textViewConditionOrSpoofType, @NonNull TextView textViewHeaderFinger,
    @NonNull TextView textViewHeaderHand, @NonNull TextView textViewMatchProgress,
    @NonNull TextView textViewMatchTotal, @NonNull TextView textViewSpoofCategorySeparator,
    @NonNull TextView textViewSpoofMainCategory, @NonNull TextView textViewSpoofSubCategory,
    @NonNull TextView textViewSubHeader, @NonNull TextView textViewTemperatureCelsius,
    @NonNull TextView textViewTemperatureCode) {
  this.rootView = rootView;
  this.buttonStartMatching = buttonStartMatching;
  this.imageViewInstructionImageBg = imageViewInstructionImageBg;
  this.imageViewMatchInstruction = imageViewMatchInstruction;
  this.textView1234 = textView1234;
  this.textView21 = textView21;
  this.textView55 = textView55;
  this.textView70 = textView70;
  this.textView90 = textView90;
  this.textView92 = textView92;
  this.textViewConditionOrSpoofType = textViewConditionOrSpoofType;
  this.textViewHeaderFinger = textViewHeaderFinger;
  this.textViewHeaderHand = textViewHeaderHand;
  this.textViewMatchProgress = textViewMatchProgress;
  this.textViewMatchTotal = textViewMatchTotal;
  this.textViewSpoofCategorySeparator = textViewSpoofCategorySeparator;
  this.textViewSpoofMainCategory = textViewSpoofMainCategory;
  this.textViewSpoofSubCategory = textViewSpoofSubCategory;
  this.textViewSubHeader = textViewSubHeader;
  this.textViewTemperatureCelsius = textViewTemperatureCelsius;
  this.textViewTemperatureCode = textViewTemperatureCode;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentMatchInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentMatchInstructionsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is always false, so parent supplies only layout params and root is the inflated
  // ConstraintLayout rather than parent.
  View root = inflater.inflate(R.layout.fragment_match_instructions, parent, false);
  // A true attachToParent needs a non-null parent, since addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  // Binding follows the attach, so a missing id throws after root has already joined parent.
  return bind(root);
}

/**
 * Resolves each id under rootView in order and builds the binding only when all are found.
 * Example: if textView_subHeader is missing, the eighteen lookups before it succeed, the check on
 * it breaks out, and the exception names textView_subHeader. textView_temperature_celsius and
 * textView_temperature_code are never looked up. rootView must itself be a ConstraintLayout, or
 * the final cast fails.
 */
@NonNull
public static FragmentMatchInstructionsBinding bind(@NonNull View rootView) {
  // Each lookup breaks out of the labeled block on the first missing view.
  int id;
  // id is kept outside the block so its value after a break identifies the failing lookup.
  missingId: {
    id = R.id.button_startMatching;
    // findChildViewById searches only the descendants of rootView and returns null for an absent
    // id. The result is cast to the local type, so a view of another class under this id throws a
    // ClassCastException here.
    Button buttonStartMatching = ViewBindings.findChildViewById(rootView, id);
    if (buttonStartMatching == null) {
      break missingId;
    }

    id = R.id.imageView_instructionImageBg;
    ImageView imageViewInstructionImageBg = ViewBindings.findChildViewById(rootView, id);
    if (imageViewInstructionImageBg == null) {
      break missingId;
    }

    id = R.id.imageView_matchInstruction;
    ImageView imageViewMatchInstruction = ViewBindings.findChildViewById(rootView, id);
    if (imageViewMatchInstruction == null) {
      break missingId;
    }

    // Field names drop underscores and camel-case the id, so textView1234 is bound to
    // textView_1234 while textView21 is bound to textView21 unchanged. When editing the layout,
    // match the R.id name used in bind, not the field name.
    id = R.id.textView_1234;
    TextView textView1234 = ViewBindings.findChildViewById(rootView, id);
    if (textView1234 == null) {
      break missingId;
    }

    id = R.id.textView21;
    TextView textView21 = ViewBindings.findChildViewById(rootView, id);
    if (textView21 == null) {
      break missingId;
    }

    id = R.id.textView55;
    TextView textView55 = ViewBindings.findChildViewById(rootView, id);
    if (textView55 == null) {
      break missingId;
    }

    id = R.id.textView70;
    TextView textView70 = ViewBindings.findChildViewById(rootView, id);
    if (textView70 == null) {
      break missingId;
    }

    id = R.id.textView90;
    TextView textView90 = ViewBindings.findChildViewById(rootView, id);
    if (textView90 == null) {
      break missingId;
    }

    id = R.id.textView92;
    TextView textView92 = ViewBindings.findChildViewById(rootView, id);
    if (textView92 == null) {
      break missingId;
    }

    // The snake_case id textView_condition_or_spoof_type becomes the field
    // textViewConditionOrSpoofType. Renaming the id in the layout changes which R.id constant
    // exists, and a lookup for an id the layout lacks fails with the missing-view exception.
    id = R.id.textView_condition_or_spoof_type;
    TextView textViewConditionOrSpoofType = ViewBindings.findChildViewById(rootView, id);
    if (textViewConditionOrSpoofType == null) {
      break missingId;
    }

    id = R.id.textView_headerFinger;
    TextView textViewHeaderFinger = ViewBindings.findChildViewById(rootView, id);
    if (textViewHeaderFinger == null) {
      break missingId;
    }

    id = R.id.textView_headerHand;
    TextView textViewHeaderHand = ViewBindings.findChildViewById(rootView, id);
    if (textViewHeaderHand == null) {
      break missingId;
    }

    id = R.id.textView_matchProgress;
    TextView textViewMatchProgress = ViewBindings.findChildViewById(rootView, id);
    if (textViewMatchProgress == null) {
      break missingId;
    }

    id = R.id.textView_matchTotal;
    TextView textViewMatchTotal = ViewBindings.findChildViewById(rootView, id);
    if (textViewMatchTotal == null) {
      break missingId;
    }

    id = R.id.textView_spoof_category_separator;
    TextView textViewSpoofCategorySeparator = ViewBindings.findChildViewById(rootView, id);
    if (textViewSpoofCategorySeparator == null) {
      break missingId;
    }

    id = R.id.textView_spoof_main_category;
    TextView textViewSpoofMainCategory = ViewBindings.findChildViewById(rootView, id);
    if (textViewSpoofMainCategory == null) {
      break missingId;
    }

    id = R.id.textView_spoof_sub_category;
    TextView textViewSpoofSubCategory = ViewBindings.findChildViewById(rootView, id);
    if (textViewSpoofSubCategory == null) {
      break missingId;
    }

    id = R.id.textView_subHeader;
    TextView textViewSubHeader = ViewBindings.findChildViewById(rootView, id);
    if (textViewSubHeader == null) {
      break missingId;
    }

    id = R.id.textView_temperature_celsius;
    TextView textViewTemperatureCelsius = ViewBindings.findChildViewById(rootView, id);
    if (textViewTemperatureCelsius == null) {
      break missingId;
    }

    id = R.id.textView_temperature_code;
    TextView textViewTemperatureCode = ViewBindings.findChildViewById(rootView, id);
    if (textViewTemperatureCode == null) {
      break missingId;
    }

    // Reached only when every lookup succeeded. The cast of rootView comes last, so a missing id
    // is reported before a wrong root type.
    return new FragmentMatchInstructionsBinding((ConstraintLayout) rootView, buttonStartMatching,
        imageViewInstructionImageBg, imageViewMatchInstruction, textView1234, textView21,
        textView55, textView70, textView90, textView92, textViewConditionOrSpoofType,
        textViewHeaderFinger, textViewHeaderHand, textViewMatchProgress, textViewMatchTotal,
        textViewSpoofCategorySeparator, textViewSpoofMainCategory, textViewSpoofSubCategory,
        textViewSubHeader, textViewTemperatureCelsius, textViewTemperatureCode);
  }
  // Runs only after a break. getResourceName gives the package:id/name form of the failing id, and
  // throws Resources.NotFoundException instead if the id is unknown.
  String missingId = rootView.getResources().getResourceName(id);
  // Signals the absent required view with a NullPointerException whose message carries that name.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
