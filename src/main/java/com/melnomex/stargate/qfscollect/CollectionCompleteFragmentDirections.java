/*
 * Supplies the single way out of the collection-complete screen: a home-screen action that carries
 * no arguments.
 */
package com.melnomex.stargate.qfscollect;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class CollectionCompleteFragmentDirections {
  private CollectionCompleteFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCollectionCompleteFragmentToHomeFragment() {
    // Wraps only the action id, so the destination receives no arguments.
    return new ActionOnlyNavDirections(R.id.action_collectionCompleteFragment_to_homeFragment);
  }
}
