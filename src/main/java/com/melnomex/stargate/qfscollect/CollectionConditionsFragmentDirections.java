/*
 * Supplies navigation directions for each action leaving the collection conditions screen. Four
 * actions carry no arguments and are wrapped as ActionOnlyNavDirections holding just their action
 * id. The temperature-info action is its own class: it stores an optional condition index in a map
 * and writes it into a Bundle when navigation asks for arguments. The constructors are private, so
 * callers get instances only through the static factory methods.
 */
package com.melnomex.stargate.qfscollect;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class CollectionConditionsFragmentDirections {
  /**
   * Never instantiated; the class only hosts static factories.
   */
  private CollectionConditionsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSetupLiveCollectionConditionsFragmentToSetupReviewFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_setupLiveCollectionConditionsFragment_to_setupReviewFragment);
  }

  @NonNull
  public static ActionSetupLiveCollectionConditionsFragmentToTemperatureInfoFragment actionSetupLiveCollectionConditionsFragmentToTemperatureInfoFragment(
      ) {
    return new ActionSetupLiveCollectionConditionsFragmentToTemperatureInfoFragment();
  }

  @NonNull
  public static NavDirections actionSetupLiveCollectionConditionsFragmentToSetupSpoofInfoFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_setupLiveCollectionConditionsFragment_to_setupSpoofInfoFragment);
  }

  @NonNull
  public static NavDirections actionSetupLiveCollectionConditionsFragmentToSetupCollectionConfigFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_setupLiveCollectionConditionsFragment_to_setupCollectionConfigFragment);
  }

  @NonNull
  public static NavDirections actionSetupLiveCollectionConditionsFragmentToSetupFingerInfoFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_setupLiveCollectionConditionsFragment_to_setupFingerInfoFragment);
  }

  /**
   * A missing index and an explicit 0 produce the same Bundle, yet equals still tells them apart
   * because it compares key presence first.
   */
  public static class ActionSetupLiveCollectionConditionsFragmentToTemperatureInfoFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; the setter puts boxed Integer values into it.
     */
    private final HashMap arguments = new HashMap();

    private ActionSetupLiveCollectionConditionsFragmentToTemperatureInfoFragment() {
    }

    @NonNull
    public ActionSetupLiveCollectionConditionsFragmentToTemperatureInfoFragment setCollectionConditionIndex(
        int collectionConditionIndex) {
      this.arguments.put("collectionConditionIndex", collectionConditionIndex);
      // Returns this so the setter can be chained before the object is passed to navigate.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("collectionConditionIndex")) {
        int collectionConditionIndex = (int) arguments.get("collectionConditionIndex");
        __result.putInt("collectionConditionIndex", collectionConditionIndex);
      } else {
        // Falls back to 0 when unset, so the Bundle always contains the key.
        __result.putInt("collectionConditionIndex", 0);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_setupLiveCollectionConditionsFragment_to_temperatureInfoFragment;
    }

    @SuppressWarnings("unchecked")
    public int getCollectionConditionIndex() {
      // An unset index reads as 0, as getArguments sends it; equals, hashCode and toString call
      // this getter too.
      if (!arguments.containsKey("collectionConditionIndex")) {
        return 0;
      }
      return (int) arguments.get("collectionConditionIndex");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSetupLiveCollectionConditionsFragmentToTemperatureInfoFragment that = (ActionSetupLiveCollectionConditionsFragmentToTemperatureInfoFragment) object;
      if (arguments.containsKey("collectionConditionIndex") != that.arguments.containsKey("collectionConditionIndex")) {
        return false;
      }
      // Reached only when both sides agree on key presence, so an unset index is compared as 0
      // against 0.
      if (getCollectionConditionIndex() != that.getCollectionConditionIndex()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Goes through the getter, so an unset index hashes like 0; equal objects still get equal
      // hashes. With index 3, the result is 31 * (31 * 1 + 3) + actionId = 1054 + actionId.
      result = 31 * result + getCollectionConditionIndex();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reports the index through the getter, so an unset index prints as 0.
      return "ActionSetupLiveCollectionConditionsFragmentToTemperatureInfoFragment(actionId=" + getActionId() + "){"
          + "collectionConditionIndex=" + getCollectionConditionIndex()
          + "}";
    }
  }
}
