/*
 * Wraps the two action IDs leading out of the finger-enrolled screen in argument-free
 * NavDirections. The private constructor leaves the static factories as the only way to use the
 * class.
 */
package com.melnomex.stargate.qfscollect;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class FingerEnrolledFragmentDirections {
  private FingerEnrolledFragmentDirections() {
  }

  public static NavDirections actionFingerEnrolledFragmentToMatchTransitionalFragment() {
    return new ActionOnlyNavDirections(R.id.action_fingerEnrolledFragment_to_matchTransitionalFragment);
  }

  public static NavDirections actionFingerEnrolledFragmentToEnrollmentInstructionFragment() {
    return new ActionOnlyNavDirections(R.id.action_fingerEnrolledFragment_to_enrollmentInstructionFragment);
  }
}
