/*
 * Builds the navigation actions that leave the match screen, one for the section-complete
 * destination and one for the collection-complete destination. Each static factory returns a new
 * action object. A caller may chain setMatchCount and setNoMatchCount on it, then pass it to a
 * NavController, which reads getActionId and getArguments. The two counts are kept in a per-object
 * map. getArguments writes 0 for any count that was never set, so the destination always receives
 * both keys.
 */
package com.melnomex.stargate.qfscollect;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class MatchFragmentDirections {
  private MatchFragmentDirections() {
  }

  /**
   * Returns a new object with no counts set; the counts exist only once the setters are called.
   */
  @NonNull
  public static ActionMatchFragmentToSectionCompleteFragment actionMatchFragmentToSectionCompleteFragment(
      ) {
    return new ActionMatchFragmentToSectionCompleteFragment();
  }

  @NonNull
  public static ActionMatchFragmentToCollectionCompleteFragment actionMatchFragmentToCollectionCompleteFragment(
      ) {
    return new ActionMatchFragmentToCollectionCompleteFragment();
  }

  /**
   * Holds the two counts for the section-complete action; the collection-complete action below has
   * the same shape and differs only in its action id.
   */
  public static class ActionMatchFragmentToSectionCompleteFragment implements NavDirections {
    /**
     * Keyed by the argument names the destination reads; int values are autoboxed to Integer, and
     * a second set for the same key overwrites the first.
     */
    private final HashMap arguments = new HashMap();

    private ActionMatchFragmentToSectionCompleteFragment() {
    }

    @NonNull
    public ActionMatchFragmentToSectionCompleteFragment setMatchCount(int matchCount) {
      // Returns this so both setters can be chained onto the factory call.
      this.arguments.put("matchCount", matchCount);
      return this;
    }

    @NonNull
    public ActionMatchFragmentToSectionCompleteFragment setNoMatchCount(int noMatchCount) {
      this.arguments.put("noMatchCount", noMatchCount);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Each count is copied if it was set and defaults to 0 otherwise; for example, after only
      // setMatchCount(3) the bundle holds matchCount=3 and noMatchCount=0.
      if (arguments.containsKey("matchCount")) {
        int matchCount = (int) arguments.get("matchCount");
        __outBundle.putInt("matchCount", matchCount);
      } else {
        __outBundle.putInt("matchCount", 0);
      }
      if (arguments.containsKey("noMatchCount")) {
        int noMatchCount = (int) arguments.get("noMatchCount");
        __outBundle.putInt("noMatchCount", noMatchCount);
      } else {
        __outBundle.putInt("noMatchCount", 0);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public int getMatchCount() {
      // Unboxes the map value directly, with no 0 default, so it needs setMatchCount to have been
      // called first; an unset key yields null and unboxing throws NullPointerException, and
      // equals, hashCode and toString inherit this.
      return (int) arguments.get("matchCount");
    }

    @SuppressWarnings("unchecked")
    public int getNoMatchCount() {
      return (int) arguments.get("noMatchCount");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMatchFragmentToSectionCompleteFragment that = (ActionMatchFragmentToSectionCompleteFragment) object;
      // Two actions are equal only when each count is present on both sides with the same value
      // and the action ids match.
      if (arguments.containsKey("matchCount") != that.arguments.containsKey("matchCount")) {
        return false;
      }
      if (getMatchCount() != that.getMatchCount()) {
        return false;
      }
      if (arguments.containsKey("noMatchCount") != that.arguments.containsKey("noMatchCount")) {
        return false;
      }
      if (getNoMatchCount() != that.getNoMatchCount()) {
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
      // Standard 31-multiplier hash; with matchCount 2 and noMatchCount 1 it is 31*(31*1+2)+1 =
      // 1024 before the action id is folded in as 31*1024 + actionId.
      result = 31 * result + getMatchCount();
      result = 31 * result + getNoMatchCount();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMatchFragmentToSectionCompleteFragment(actionId=" + getActionId() + "){"
          + "matchCount=" + getMatchCount()
          + ", noMatchCount=" + getNoMatchCount()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id of the navigation-graph action that leads to the section-complete destination;
      // NavController uses it to resolve the target.
      return R.id.action_matchFragment_to_sectionCompleteFragment;
    }
  }

  /**
   * Same argument handling as the section-complete action, but it resolves to the
   * collection-complete destination.
   */
  public static class ActionMatchFragmentToCollectionCompleteFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMatchFragmentToCollectionCompleteFragment() {
    }

    @NonNull
    public ActionMatchFragmentToCollectionCompleteFragment setMatchCount(int matchCount) {
      this.arguments.put("matchCount", matchCount);
      return this;
    }

    @NonNull
    public ActionMatchFragmentToCollectionCompleteFragment setNoMatchCount(int noMatchCount) {
      this.arguments.put("noMatchCount", noMatchCount);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("matchCount")) {
        int matchCount = (int) arguments.get("matchCount");
        __outBundle.putInt("matchCount", matchCount);
      } else {
        __outBundle.putInt("matchCount", 0);
      }
      if (arguments.containsKey("noMatchCount")) {
        int noMatchCount = (int) arguments.get("noMatchCount");
        __outBundle.putInt("noMatchCount", noMatchCount);
      } else {
        __outBundle.putInt("noMatchCount", 0);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public int getMatchCount() {
      return (int) arguments.get("matchCount");
    }

    @SuppressWarnings("unchecked")
    public int getNoMatchCount() {
      return (int) arguments.get("noMatchCount");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMatchFragmentToCollectionCompleteFragment that = (ActionMatchFragmentToCollectionCompleteFragment) object;
      if (arguments.containsKey("matchCount") != that.arguments.containsKey("matchCount")) {
        return false;
      }
      if (getMatchCount() != that.getMatchCount()) {
        return false;
      }
      if (arguments.containsKey("noMatchCount") != that.arguments.containsKey("noMatchCount")) {
        return false;
      }
      if (getNoMatchCount() != that.getNoMatchCount()) {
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
      result = 31 * result + getMatchCount();
      result = 31 * result + getNoMatchCount();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMatchFragmentToCollectionCompleteFragment(actionId=" + getActionId() + "){"
          + "matchCount=" + getMatchCount()
          + ", noMatchCount=" + getNoMatchCount()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id of the navigation-graph action that leads to the collection-complete destination.
      return R.id.action_matchFragment_to_collectionCompleteFragment;
    }
  }
}
