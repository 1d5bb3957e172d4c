/*
 * Navigation directions for leaving the finger-info step. Each factory wraps a single action id
 * with no arguments, and the private constructor keeps the class static-only.
 */
package com.melnomex.stargate.qfscollect;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class FingerInfoFragmentDirections {
  private FingerInfoFragmentDirections() {
  }

  public static NavDirections actionSetupFingerInfoFragmentToSetupCollectionConfigFragment() {
    return new ActionOnlyNavDirections(R.id.action_setupFingerInfoFragment_to_setupCollectionConfigFragment);
  }

  public static NavDirections actionSetupFingerInfoFragmentToSetupReviewFragment() {
    return new ActionOnlyNavDirections(R.id.action_setupFingerInfoFragment_to_setupReviewFragment);
  }

  public static NavDirections actionSetupFingerInfoFragmentToSetupLiveCollectionConditionsFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_setupFingerInfoFragment_to_setupLiveCollectionConditionsFragment);
  }

  /**
   * Uses its own action id, whereas the fragment's click handler navigates to the dialog
   * destination id directly.
   */
  public static NavDirections actionSetupFingerInfoFragmentToDialogFragmentEditMaxEnrollments() {
    return new ActionOnlyNavDirections(R.id.action_setupFingerInfoFragment_to_dialogFragmentEditMaxEnrollments);
  }
}
