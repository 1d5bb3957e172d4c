/*
 * Holds the navigation action from the enrollment screen to the finger-enrolled screen, with no
 * arguments.
 */
package com.melnomex.stargate.qfscollect;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class EnrollmentFragmentDirections {
  private EnrollmentFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEnrollmentFragmentToFingerEnrolledFragment() {
    // An action that passes no bundle to the destination.
    return new ActionOnlyNavDirections(R.id.action_enrollmentFragment_to_fingerEnrolledFragment);
  }
}
