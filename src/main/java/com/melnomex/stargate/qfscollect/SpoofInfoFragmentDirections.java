/*
 * Builds the navigation directions that lead away from the spoof info screen. Three are
 * action-only directions with no arguments. The fourth is a typed action to the categories screen
 * that carries spoofTypeIndex. That action's getArguments writes the int into a Bundle under the
 * key SpoofCategoriesFragmentArgs.fromBundle reads, and uses 0 when the index was never set.
 */
package com.melnomex.stargate.qfscollect;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class SpoofInfoFragmentDirections {
  /**
   * The private constructor leaves only the static factory methods for use.
   */
  private SpoofInfoFragmentDirections() {
  }

  @NonNull
  public static ActionSetupSpoofInfoFragmentToSpoofCategoriesFragment actionSetupSpoofInfoFragmentToSpoofCategoriesFragment(
      ) {
    // Starts with an empty argument map; callers set the index before navigating, as
    // SpoofInfoFragment.onSpoofTypeClicked does.
    return new ActionSetupSpoofInfoFragmentToSpoofCategoriesFragment();
  }

  @NonNull
  public static NavDirections actionSetupSpoofInfoFragmentToSetupCollectionConfigFragment() {
    // Uses the same action id that SpoofInfoFragment passes directly to navigate(int).
    return new ActionOnlyNavDirections(R.id.action_setupSpoofInfoFragment_to_setupCollectionConfigFragment);
  }

  @NonNull
  public static NavDirections actionSetupSpoofInfoFragmentToSetupFingerInfoFragment() {
    return new ActionOnlyNavDirections(R.id.action_setupSpoofInfoFragment_to_setupFingerInfoFragment);
  }

  @NonNull
  public static NavDirections actionSetupSpoofInfoFragmentToSetupReviewFragment() {
    return new ActionOnlyNavDirections(R.id.action_setupSpoofInfoFragment_to_setupReviewFragment);
  }

  public static class ActionSetupSpoofInfoFragmentToSpoofCategoriesFragment implements NavDirections {
    /**
     * Maps the argument name to its boxed value.
     */
    private final HashMap arguments = new HashMap();

    private ActionSetupSpoofInfoFragmentToSpoofCategoriesFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSetupSpoofInfoFragmentToSpoofCategoriesFragment setSpoofTypeIndex(
        int spoofTypeIndex) {
      // Returns this so the setter can be chained.
      this.arguments.put("spoofTypeIndex", spoofTypeIndex);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("spoofTypeIndex")) {
        int spoofTypeIndex;
        spoofTypeIndex = (int) arguments.get("spoofTypeIndex");
        __result.putInt("spoofTypeIndex", spoofTypeIndex);
      } else {
        // An unset index is sent as 0, matching the default on the receiving side.
        __result.putInt("spoofTypeIndex", 0);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getSpoofTypeIndex() {
      // Throws NullPointerException when unboxing if setSpoofTypeIndex was never called, unlike
      // getArguments, which falls back to 0. equals, hashCode and toString all go through this
      // getter.
      return (int) arguments.get("spoofTypeIndex");
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSetupSpoofInfoFragmentToSpoofCategoriesFragment that = (ActionSetupSpoofInfoFragmentToSpoofCategoriesFragment) object;
      if (arguments.containsKey("spoofTypeIndex") != that.arguments.containsKey("spoofTypeIndex")) {
        return false;
      }
      if (getSpoofTypeIndex() != that.getSpoofTypeIndex()) {
        return false;
      }
      // The action id is compared too, although it is fixed for this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public int hashCode() {
      int result = 1;
      result = 31 * result + getSpoofTypeIndex();
      // Mixes in the action id; for example, index 1 gives 31 + 1 = 32, then 31 * 32 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionSetupSpoofInfoFragmentToSpoofCategoriesFragment(actionId=" + getActionId() + "){"
          + "spoofTypeIndex=" + getSpoofTypeIndex()
          + "}";
    }

    @Override
    public int getActionId() {
      // The NavController resolves the destination from this action id.
      return R.id.action_setupSpoofInfoFragment_to_spoofCategoriesFragment;
    }
  }
}
