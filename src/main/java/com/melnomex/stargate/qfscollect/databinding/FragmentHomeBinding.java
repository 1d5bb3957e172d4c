/*
 * Binds the views of the fragment_home layout to typed fields that are known to be non-null, so
 * fragment code can reach them without repeated lookups. Callers either inflate the layout through
 * one of the inflate overloads, which pass the new root to bind, or call bind on a view tree
 * already inflated from that layout. bind checks every required id in a fixed order. It builds the
 * object only when all ids are present and otherwise throws, naming the first absent id. All
 * fields are final, so an instance points at the same view tree for its whole life.
 */
package com.melnomex.stargate.qfscollect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.melnomex.stargate.qfscollect.R;

/**
 * Holds the root layout plus one reference per required view. bind finds every reference before
 * the private constructor runs, so reading a field needs no null check.
 */
public final class FragmentHomeBinding implements ViewBinding {
/**
 * Private and exposed only through getRoot, which meets the ViewBinding contract. It is the same
 * object bind received, cast to ConstraintLayout.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final Button buttonStartCollection;

@NonNull
public final CardView cardView;

@NonNull
public final CardView cardView2;

@NonNull
public final Chip chip20s;

@NonNull
public final Chip chip30s;

@NonNull
public final Chip chip40s;

@NonNull
public final Chip chip50s;

@NonNull
public final Chip chip60s;

@NonNull
public final Chip chip70s;

@NonNull
public final Chip chipAsian;

@NonNull
public final Chip chipBlackAfrican;

@NonNull
public final Chip chipCaucasian;

@NonNull
public final Chip chipFemale;

@NonNull
public final ChipGroup chipGroupAge;

@NonNull
public final ChipGroup chipGroupEthnicity;

@NonNull
public final ChipGroup chipGroupGender;

@NonNull
public final Chip chipHispanicLatino;

@NonNull
public final Chip chipMale;

@NonNull
public final Chip chipNativeAmerican;

@NonNull
public final Chip chipOther;

@NonNull
public final Chip chipOtherEthnicity;

@NonNull
public final Chip chipPacificIslander;

@NonNull
public final ConstraintLayout constraintLayout;

@NonNull
public final View divider3;

@NonNull
public final View divider4;

@NonNull
public final EditText editTextParticipantId;

@NonNull
public final ScrollView scrollView2;

@NonNull
public final TextView textView10;

@NonNull
public final TextView textView12;

@NonNull
public final TextView textView3;

@NonNull
public final TextView textView6;

@NonNull
public final TextView textView7;

/**
 * Private, so instances come only from bind, which has already found each argument. The
 * constructor stores the references without checking them again.
 */
private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonStartCollection,
    @NonNull CardView cardView, @NonNull CardView cardView2, @NonNull Chip chip20s,
    @NonNull Chip chip30s, @NonNull Chip chip40s, @NonNull Chip chip50s,
    @NonNull Chip chip60s, @NonNull Chip chip70s, @NonNull Chip chipAsian,
    @NonNull Chip chipBlackAfrican, @NonNull Chip chipCaucasian, @NonNull Chip chipFemale,
    @NonNull ChipGroup chipGroupAge, @NonNull ChipGroup chipGroupEthnicity,
    @NonNull ChipGroup chipGroupGender, @NonNull Chip chipHispanicLatino, @NonNull Chip chipMale,
    @NonNull Chip chipNativeAmerican, @NonNull Chip chipOther, @NonNull Chip chipOtherEthnicity,
    @NonNull Chip chipPacificIslander, @NonNull ConstraintLayout constraintLayout,
    @NonNull View divider3, @NonNull View divider4, @NonNull EditText editTextParticipantId,
    @NonNull ScrollView scrollView2, @NonNull TextView textView10, @NonNull TextView textView12,
    @NonNull TextView textView3, @NonNull TextView textView6, @NonNull TextView textView7) {
  this.rootView = rootView;
  this.buttonStartCollection = buttonStartCollection;
  this.cardView = cardView;
  this.cardView2 = cardView2;
  this.chip20s = chip20s;
  this.chip30s = chip30s;
  this.chip40s = chip40s;
  this.chip50s = chip50s;
  this.chip60s = chip60s;
  this.chip70s = chip70s;
  this.chipAsian = chipAsian;
  this.chipBlackAfrican = chipBlackAfrican;
  this.chipCaucasian = chipCaucasian;
  this.chipFemale = chipFemale;
  this.chipGroupAge = chipGroupAge;
  this.chipGroupEthnicity = chipGroupEthnicity;
  this.chipGroupGender = chipGroupGender;
  this.chipHispanicLatino = chipHispanicLatino;
  this.chipMale = chipMale;
  this.chipNativeAmerican = chipNativeAmerican;
  this.chipOther = chipOther;
  this.chipOtherEthnicity = chipOtherEthnicity;
  this.chipPacificIslander = chipPacificIslander;
  this.constraintLayout = constraintLayout;
  this.divider3 = divider3;
  this.divider4 = divider4;
  this.editTextParticipantId = editTextParticipantId;
  this.scrollView2 = scrollView2;
  this.textView10 = textView10;
  this.textView12 = textView12;
  this.textView3 = textView3;
  this.textView6 = textView6;
  this.textView7 = textView7;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Inflates with no parent, so the layout_ attributes on the root element of fragment_home are not
 * resolved against any container. The view stays detached, and the caller must add it to a
 * hierarchy.
 */
@NonNull
public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is always false here, so the inflater uses parent only to build matching layout
  // params and returns the new root rather than parent. That keeps root pointing at the
  // ConstraintLayout that bind expects.
  View root = inflater.inflate(R.layout.fragment_home, parent, false);
  // When attachToParent is true, parent must not be null, because addView is called on it
  // directly. A null parent combined with true fails here with a NullPointerException before any
  // binding is attempted.
  if (attachToParent) {
    parent.addView(root);
  }
  // bind runs after the attach, so if a required id is missing, the root is already added to
  // parent when the exception is thrown.
  return bind(root);
}

/**
 * Finds every required id under rootView in the order shown, then builds the binding. rootView
 * must be the ConstraintLayout root of fragment_home; any other root type fails the final cast
 * with a ClassCastException even when every id is found. Example: if chip_female is absent, the
 * lookups from button_startCollection through chip_caucasian succeed, the chip_female check breaks
 * out, and the message names chip_female. The ids after it are never looked up.
 */
@NonNull
public static FragmentHomeBinding bind(@NonNull View rootView) {
  // Each lookup breaks out of the labeled block on the first missing view.
  int id;
  // id is declared outside the labeled block so that after a break it still holds the id of the
  // lookup that failed. The code after the block turns that id into a readable name.
  missingId: {
    id = R.id.button_startCollection;
    // findChildViewById searches the descendants of rootView, not rootView itself, and returns
    // null when the id is absent. The result is cast to the type of the local variable, so a view
    // of another class under this id fails here with a ClassCastException, not later at use.
    Button buttonStartCollection = ViewBindings.findChildViewById(rootView, id);
    if (buttonStartCollection == null) {
      break missingId;
    }

    id = R.id.cardView;
    CardView cardView = ViewBindings.findChildViewById(rootView, id);
    if (cardView == null) {
      break missingId;
    }

    id = R.id.cardView2;
    CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
    if (cardView2 == null) {
      break missingId;
    }

    id = R.id.chip_20s;
    Chip chip20s = ViewBindings.findChildViewById(rootView, id);
    if (chip20s == null) {
      break missingId;
    }

    id = R.id.chip_30s;
    Chip chip30s = ViewBindings.findChildViewById(rootView, id);
    if (chip30s == null) {
      break missingId;
    }

    id = R.id.chip_40s;
    Chip chip40s = ViewBindings.findChildViewById(rootView, id);
    if (chip40s == null) {
      break missingId;
    }

    id = R.id.chip_50s;
    Chip chip50s = ViewBindings.findChildViewById(rootView, id);
    if (chip50s == null) {
      break missingId;
    }

    id = R.id.chip_60s;
    Chip chip60s = ViewBindings.findChildViewById(rootView, id);
    if (chip60s == null) {
      break missingId;
    }

    id = R.id.chip_70s;
    Chip chip70s = ViewBindings.findChildViewById(rootView, id);
    if (chip70s == null) {
      break missingId;
    }

    id = R.id.chip_asian;
    Chip chipAsian = ViewBindings.findChildViewById(rootView, id);
    if (chipAsian == null) {
      break missingId;
    }

    id = R.id.chip_black_african;
    Chip chipBlackAfrican = ViewBindings.findChildViewById(rootView, id);
    if (chipBlackAfrican == null) {
      break missingId;
    }

    id = R.id.chip_caucasian;
    Chip chipCaucasian = ViewBindings.findChildViewById(rootView, id);
    if (chipCaucasian == null) {
      break missingId;
    }

    id = R.id.chip_female;
    Chip chipFemale = ViewBindings.findChildViewById(rootView, id);
    if (chipFemale == null) {
      break missingId;
    }

    id = R.id.chipGroup_age;
    ChipGroup chipGroupAge = ViewBindings.findChildViewById(rootView, id);
    if (chipGroupAge == null) {
      break missingId;
    }

    id = R.id.chipGroup_ethnicity;
    ChipGroup chipGroupEthnicity = ViewBindings.findChildViewById(rootView, id);
    if (chipGroupEthnicity == null) {
      break missingId;
    }

    id = R.id.chipGroup_gender;
    ChipGroup chipGroupGender = ViewBindings.findChildViewById(rootView, id);
    if (chipGroupGender == null) {
      break missingId;
    }

    id = R.id.chip_hispanic_latino;
    Chip chipHispanicLatino = ViewBindings.findChildViewById(rootView, id);
    if (chipHispanicLatino == null) {
      break missingId;
    }

    id = R.id.chip_male;
    Chip chipMale = ViewBindings.findChildViewById(rootView, id);
    if (chipMale == null) {
      break missingId;
    }

    id = R.id.chip_native_american;
    Chip chipNativeAmerican = ViewBindings.findChildViewById(rootView, id);
    if (chipNativeAmerican == null) {
      break missingId;
    }

    id = R.id.chip_other;
    Chip chipOther = ViewBindings.findChildViewById(rootView, id);
    if (chipOther == null) {
      break missingId;
    }

    id = R.id.chip_other_ethnicity;
    Chip chipOtherEthnicity = ViewBindings.findChildViewById(rootView, id);
    if (chipOtherEthnicity == null) {
      break missingId;
    }

    id = R.id.chip_pacific_islander;
    Chip chipPacificIslander = ViewBindings.findChildViewById(rootView, id);
    if (chipPacificIslander == null) {
      break missingId;
    }

    // Because the search covers only descendants, this finds a nested ConstraintLayout with this
    // id, separate from rootView, which is never matched by its own id.
    id = R.id.constraintLayout;
    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
    if (constraintLayout == null) {
      break missingId;
    }

    id = R.id.divider3;
    // Typed as plain View, so any view class under this id is accepted and no cast can fail.
    View divider3 = ViewBindings.findChildViewById(rootView, id);
    if (divider3 == null) {
      break missingId;
    }

    id = R.id.divider4;
    View divider4 = ViewBindings.findChildViewById(rootView, id);
    if (divider4 == null) {
      break missingId;
    }

    id = R.id.editTextParticipantId;
    EditText editTextParticipantId = ViewBindings.findChildViewById(rootView, id);
    if (editTextParticipantId == null) {
      break missingId;
    }

    id = R.id.scrollView2;
    ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
    if (scrollView2 == null) {
      break missingId;
    }

    id = R.id.textView10;
    TextView textView10 = ViewBindings.findChildViewById(rootView, id);
    if (textView10 == null) {
      break missingId;
    }

    id = R.id.textView12;
    TextView textView12 = ViewBindings.findChildViewById(rootView, id);
    if (textView12 == null) {
      break missingId;
    }

    id = R.id.textView3;
    TextView textView3 = ViewBindings.findChildViewById(rootView, id);
    if (textView3 == null) {
      break missingId;
    }

    id = R.id.textView6;
    TextView textView6 = ViewBindings.findChildViewById(rootView, id);
    if (textView6 == null) {
      break missingId;
    }

    id = R.id.textView7;
    TextView textView7 = ViewBindings.findChildViewById(rootView, id);
    if (textView7 == null) {
      break missingId;
    }

    // Reached only when every lookup succeeded. The cast of rootView happens here, after the
    // lookups, so with a wrong root type and a missing id, the missing id is reported first.
    return new FragmentHomeBinding((ConstraintLayout) rootView, buttonStartCollection, cardView,
        cardView2, chip20s, chip30s, chip40s, chip50s, chip60s, chip70s, chipAsian,
        chipBlackAfrican, chipCaucasian, chipFemale, chipGroupAge, chipGroupEthnicity,
        chipGroupGender, chipHispanicLatino, chipMale, chipNativeAmerican, chipOther,
        chipOtherEthnicity, chipPacificIslander, constraintLayout, divider3, divider4,
        editTextParticipantId, scrollView2, textView10, textView12, textView3, textView6,
        textView7);
  }
  // Reached only through a break. getResourceName turns the numeric id into its package:id/name
  // form, and throws Resources.NotFoundException instead if rootView's resources do not know the
  // id.
  String missingId = rootView.getResources().getResourceName(id);
  // Reports the absent required view as a NullPointerException whose message carries the resolved
  // name.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
