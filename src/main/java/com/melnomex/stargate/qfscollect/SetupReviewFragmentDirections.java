/*
 * Wraps each navigation action that leaves the setup review screen in a NavDirections object that
 * carries no arguments, so a caller can pass the result to NavController.navigate instead of a raw
 * action id; there is one factory each for finger info, collection config, completion and live
 * collection conditions.
 */
package com.melnomex.stargate.qfscollect;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class SetupReviewFragmentDirections {
  /**
   * Only the static factories are meant to be used, so the class has no instances.
   */
  private SetupReviewFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSetupReviewFragmentToSetupFingerInfoFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_setupReviewFragment_to_setupFingerInfoFragment);
  }

  @NonNull
  public static NavDirections actionSetupReviewFragmentToSetupCollectionConfigFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_setupReviewFragment_to_setupCollectionConfigFragment);
  }

  @NonNull
  public static NavDirections actionSetupReviewFragmentToSetupCompletionFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_setupReviewFragment_to_setupCompletionFragment);
  }

  @NonNull
  public static NavDirections actionSetupReviewFragmentToSetupLiveCollectionConditionsFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_setupReviewFragment_to_setupLiveCollectionConditionsFragment);
  }
}
