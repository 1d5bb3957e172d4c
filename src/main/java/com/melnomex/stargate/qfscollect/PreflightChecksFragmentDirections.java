/*
 * Builds the two navigation actions out of the pre-flight screen, to the match instructions or to
 * the enrollment instructions. Each action carries only an action id and no arguments.
 */
package com.melnomex.stargate.qfscollect;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class PreflightChecksFragmentDirections {
  /**
   * Never instantiated; only the static factories are used.
   */
  private PreflightChecksFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPreflightChecksFragmentToMatchInstructionFragment() {
    return new ActionOnlyNavDirections(R.id.action_preflightChecksFragment_to_matchInstructionFragment);
  }

  @NonNull
  public static NavDirections actionPreflightChecksFragmentToEnrollmentInstructionFragment() {
    return new ActionOnlyNavDirections(R.id.action_preflightChecksFragment_to_enrollmentInstructionFragment);
  }
}
