/*
 * Factory of NavDirections for the three navigation actions leaving the collection config screen;
 * each returns an ActionOnlyNavDirections carrying only the action id, with no arguments, and the
 * private constructor keeps the class from being instantiated.
 */
package com.melnomex.stargate.qfscollect;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class CollectionConfigFragmentDirections {
  private CollectionConfigFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSetupCollectionConfigFragmentToSetupFingerInfoFragment() {
    return new ActionOnlyNavDirections(R.id.action_setupCollectionConfigFragment_to_setupFingerInfoFragment);
  }

  @NonNull
  public static NavDirections actionSetupCollectionConfigFragmentToSetupReviewFragment() {
    return new ActionOnlyNavDirections(R.id.action_setupCollectionConfigFragment_to_setupReviewFragment);
  }

  @NonNull
  public static NavDirections actionSetupCollectionConfigFragmentToSetupLiveCollectionConditionsFragment() {
    return new ActionOnlyNavDirections(R.id.action_setupCollectionConfigFragment_to_setupLiveCollectionConditionsFragment);
  }
}
