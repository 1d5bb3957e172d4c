/*
 * Holds the navigation action from the enrollment instruction screen to the enrollment screen,
 * with no arguments.
 */
package com.melnomex.stargate.qfscollect;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class EnrollmentInstructionFragmentDirections {
  private EnrollmentInstructionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEnrollmentInstructionFragmentToEnrollmentFragment() {
    // ActionOnlyNavDirections carries only the action id and no arguments.
    return new ActionOnlyNavDirections(R.id.action_enrollmentInstructionFragment_to_enrollmentFragment);
  }
}
