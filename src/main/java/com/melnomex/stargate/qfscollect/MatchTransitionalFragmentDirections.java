/*
 * Supplies the action from the transitional screen to the match instruction screen; it carries
 * only the action id and an empty argument bundle.
 */
package com.melnomex.stargate.qfscollect;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class MatchTransitionalFragmentDirections {
  private MatchTransitionalFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMatchTransitionalFragmentToMatchInstructionFragment() {
    return new ActionOnlyNavDirections(R.id.action_matchTransitionalFragment_to_matchInstructionFragment);
  }
}
