/*
 * Gives typed access to the views of the enrollment instruction layout, which holds one button,
 * two images and sixteen text views. Both inflate overloads create
 * R.layout.fragment_enrollment_instruction and pass its root to bind. bind looks up all eighteen
 * children by id in field order and constructs the binding only when every one is found. Otherwise
 * it throws a NullPointerException that names the first absent id. The binding only stores
 * references: it sets no text, images or listeners, so filling the views and handling the button
 * belong to whoever holds the binding.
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

public final class FragmentEnrollmentInstructionBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. The cast in bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only clickable control bound here. bind attaches no listener, so the holder of the
   * binding must set one for the button to do anything.
   */
  @NonNull
  public final Button buttonStartEnrollment;

  @NonNull
  public final ImageView imageViewEnrollInstruction;

  @NonNull
  public final ImageView imageViewInstructionImageBg;

  /**
   * textView21 through textView9999 are looked up like any other view. bind fails if any of them
   * is missing from the layout, even though nothing here writes to them.
   */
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
  public final TextView textView9999;

  /**
   * Each field name follows its id with every underscore dropped and the next character
   * capitalised. For example, textView_temperature_celsius becomes textViewTemperatureCelsius and
   * textView_9999 becomes textView9999, so renaming an id in the layout renames the field.
   */
  @NonNull
  public final TextView textViewCondition;

  @NonNull
  public final TextView textViewEnrollmentProgress;

  @NonNull
  public final TextView textViewEnrollmentsTotal;

  @NonNull
  public final TextView textViewHeaderFinger;

  @NonNull
  public final TextView textViewHeaderHand;

  @NonNull
  public final TextView textViewHeaderPrefix;

  @NonNull
  public final TextView textViewSubHeader;

  @NonNull
  public final TextView textViewTemperatureCelsius;

  @NonNull
  public final TextView textViewTemperatureCode;

  /**
   * It takes the root plus all eighteen children in the order bind finds them. Because it is
   * private, no instance can exist with a missing child view.
   */
  private FragmentEnrollmentInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonStartEnrollment, @NonNull ImageView imageViewEnrollInstruction,
      @NonNull ImageView imageViewInstructionImageBg, @NonNull TextView textView21,
      @NonNull TextView textView55, @NonNull TextView textView70, @NonNull TextView textView90,
      @NonNull TextView textView92, @NonNull TextView textView9999,
      @NonNull TextView textViewCondition, @NonNull TextView textViewEnrollmentProgress,
      @NonNull TextView textViewEnrollmentsTotal, @NonNull TextView textViewHeaderFinger,
      @NonNull TextView textViewHeaderHand, @NonNull TextView textViewHeaderPrefix,
      @NonNull TextView textViewSubHeader, @NonNull TextView textViewTemperatureCelsius,
      @NonNull TextView textViewTemperatureCode) {
    this.rootView = rootView;
    this.buttonStartEnrollment = buttonStartEnrollment;
    this.imageViewEnrollInstruction = imageViewEnrollInstruction;
    this.imageViewInstructionImageBg = imageViewInstructionImageBg;
    this.textView21 = textView21;
    this.textView55 = textView55;
    this.textView70 = textView70;
    this.textView90 = textView90;
    this.textView92 = textView92;
    this.textView9999 = textView9999;
    this.textViewCondition = textViewCondition;
    this.textViewEnrollmentProgress = textViewEnrollmentProgress;
    this.textViewEnrollmentsTotal = textViewEnrollmentsTotal;
    this.textViewHeaderFinger = textViewHeaderFinger;
    this.textViewHeaderHand = textViewHeaderHand;
    this.textViewHeaderPrefix = textViewHeaderPrefix;
    this.textViewSubHeader = textViewSubHeader;
    this.textViewTemperatureCelsius = textViewTemperatureCelsius;
    this.textViewTemperatureCode = textViewTemperatureCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no layout params from a container.
   */
  @NonNull
  public static FragmentEnrollmentInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnrollmentInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still lets the inflater build layout params that
    // suit parent, while leaving the actual attach to the check below.
    View root = inflater.inflate(R.layout.fragment_enrollment_instruction, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so callers that
    // attach must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, including one inflated elsewhere. The lookups are
   * scoped to rootView, so ids that are shared with other layouts, such as textView_subHeader,
   * find only views inside this tree.
   */
  @NonNull
  public static FragmentEnrollmentInstructionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, when the block is left early, it holds
      // exactly the id that failed. If the button were present but imageView_enrollInstruction
      // were missing, the message would name imageView_enrollInstruction and skip all later
      // checks.
      id = R.id.button_startEnrollment;
      Button buttonStartEnrollment = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartEnrollment == null) {
        break missingId;
      }

      id = R.id.imageView_enrollInstruction;
      ImageView imageViewEnrollInstruction = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEnrollInstruction == null) {
        break missingId;
      }

      id = R.id.imageView_instructionImageBg;
      ImageView imageViewInstructionImageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInstructionImageBg == null) {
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

      // The id is textView_9999 with an underscore, while the four ids above have none. A field
      // name alone does not show the exact id in the layout.
      id = R.id.textView_9999;
      TextView textView9999 = ViewBindings.findChildViewById(rootView, id);
      if (textView9999 == null) {
        break missingId;
      }

      id = R.id.textView_condition;
      TextView textViewCondition = ViewBindings.findChildViewById(rootView, id);
      if (textViewCondition == null) {
        break missingId;
      }

      id = R.id.textView_enrollmentProgress;
      TextView textViewEnrollmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnrollmentProgress == null) {
        break missingId;
      }

      id = R.id.textView_enrollmentsTotal;
      TextView textViewEnrollmentsTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnrollmentsTotal == null) {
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

      id = R.id.textView_headerPrefix;
      TextView textViewHeaderPrefix = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderPrefix == null) {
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

      // Reached only when all eighteen lookups returned a view. The cast throws a
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentEnrollmentInstructionBinding((ConstraintLayout) rootView,
          buttonStartEnrollment, imageViewEnrollInstruction, imageViewInstructionImageBg, textView21,
          textView55, textView70, textView90, textView92, textView9999, textViewCondition,
          textViewEnrollmentProgress, textViewEnrollmentsTotal, textViewHeaderFinger,
          textViewHeaderHand, textViewHeaderPrefix, textViewSubHeader, textViewTemperatureCelsius,
          textViewTemperatureCode);
    }
    // getResourceName resolves the numeric id to its full package:type/name string, so the error
    // names the missing layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
