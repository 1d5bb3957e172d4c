/*
 * Supplies the action from the match instruction screen to the match screen; it carries only the
 * action id and an empty argument bundle.
 */
package com.melnomex.stargate.qfscollect;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class MatchInstructionsFragmentDirections {
  private MatchInstructionsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMatchInstructionFragmentToMatchFragment() {
    return new ActionOnlyNavDirections(R.id.action_matchInstructionFragment_to_matchFragment);
  }
}
