/*
 * Supplies the navigation action from the section-complete screen to the match instruction screen,
 * as directions with no arguments.
 */
package com.melnomex.stargate.qfscollect;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class SectionCompleteFragmentDirections {
  private SectionCompleteFragmentDirections() {
  }

  @NonNull
  @CheckResult
  public static NavDirections actionSectionCompleteFragmentToMatchInstructionFragment() {
    return new ActionOnlyNavDirections(R.id.action_sectionCompleteFragment_to_matchInstructionFragment);
  }
}
