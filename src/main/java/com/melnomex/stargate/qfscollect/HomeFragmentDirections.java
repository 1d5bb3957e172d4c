/*
 * Navigation directions out of the home screen. Most actions carry no arguments and are wrapped in
 * ActionOnlyNavDirections. The preflight-checks action is a builder type that holds an optional
 * skipEnrollment flag. A caller obtains that builder, may call setSkipEnrollment, then hands it to
 * navigation, which reads getActionId and getArguments.
 */
package com.melnomex.stargate.qfscollect;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  public static NavDirections actionPrevFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_prevFragment_to_homeFragment);
  }

  public static NavDirections actionHomeFragmentToSetupFragments() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_setupFragments);
  }

  public static ActionHomeFragmentToPreflightChecksFragment actionHomeFragmentToPreflightChecksFragment(
      ) {
    return new ActionHomeFragmentToPreflightChecksFragment();
  }

  public static NavDirections actionHomeFragmentToAboutFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_aboutFragment);
  }

  public static NavDirections actionHomeFragmentToRestoreFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_restoreFragment);
  }

  public static NavDirections actionHomeFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsFragment);
  }

  /**
   * Keeps its arguments in a map so that a flag never set can be told apart from one set to false.
   */
  public static class ActionHomeFragmentToPreflightChecksFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToPreflightChecksFragment() {
    }

    /**
     * Returns this so calls chain, e.g.
     * actionHomeFragmentToPreflightChecksFragment().setSkipEnrollment(true).
     */
    public ActionHomeFragmentToPreflightChecksFragment setSkipEnrollment(boolean skipEnrollment) {
      this.arguments.put("skipEnrollment", skipEnrollment);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // The bundle always carries skipEnrollment, false when it was never set, so the destination
      // always finds the key.
      Bundle __result = new Bundle();
      if (arguments.containsKey("skipEnrollment")) {
        boolean skipEnrollment = (boolean) arguments.get("skipEnrollment");
        __result.putBoolean("skipEnrollment", skipEnrollment);
      } else {
        __result.putBoolean("skipEnrollment", false);
      }
      return __result;
    }

    /**
     * An unset flag reads as false, as getArguments sends it; equals, hashCode and toString also
     * call this method.
     */
    @SuppressWarnings("unchecked")
    public boolean getSkipEnrollment() {
      if (!arguments.containsKey("skipEnrollment")) {
        return false;
      }
      return (boolean) arguments.get("skipEnrollment");
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_preflightChecksFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToPreflightChecksFragment that = (ActionHomeFragmentToPreflightChecksFragment) object;
      // Both objects must agree on whether the flag was set. So an unset flag and an explicit
      // false are unequal, even though both read as false.
      if (arguments.containsKey("skipEnrollment") != that.arguments.containsKey("skipEnrollment")) {
        return false;
      }
      if (getSkipEnrollment() != that.getSkipEnrollment()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Hash built with the 31-multiplier pattern from the flag as 0 or 1 and the action id. An
      // unset flag and an explicit false hash alike, which equals allows.
      int result = 1;
      result = 31 * result + (getSkipEnrollment() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Example output:
      // ActionHomeFragmentToPreflightChecksFragment(actionId=<id>){skipEnrollment=true}.
      return "ActionHomeFragmentToPreflightChecksFragment(actionId=" + getActionId() + "){"
          + "skipEnrollment=" + getSkipEnrollment()
          + "}";
    }
  }
}
