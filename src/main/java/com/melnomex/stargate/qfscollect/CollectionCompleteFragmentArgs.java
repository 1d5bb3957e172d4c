/*
 * Holds the collection-complete screen's two int arguments, matchCount and noMatchCount, in a
 * name-keyed map. fromBundle and fromSavedStateHandle read each key and store 0 when it is absent,
 * and toBundle and toSavedStateHandle write each value back, also as 0 when absent. Builder fills
 * its own map through setters, and build copies it into a new instance. The getters read the map
 * and unbox the value.
 */
package com.melnomex.stargate.qfscollect;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class CollectionCompleteFragmentArgs implements NavArgs {
  /**
   * Keys are argument names and values are boxed Integers; the map is not typed, so each read
   * needs a cast.
   */
  private final HashMap arguments = new HashMap();

  private CollectionCompleteFragmentArgs() {
  }

  private CollectionCompleteFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("MissingPermission")
  public static CollectionCompleteFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CollectionCompleteFragmentArgs __result = new CollectionCompleteFragmentArgs();
    // Sets the loader the bundle uses when it unparcels its values, before any value is read.
    bundle.setClassLoader(CollectionCompleteFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("matchCount")) {
      int matchCount;
      matchCount = bundle.getInt("matchCount");
      __result.arguments.put("matchCount", matchCount);
    } else {
      // An absent key is stored as 0 rather than left out, so the getters always find a value; a
      // bundle holding only noMatchCount=3 gives matchCount 0 and noMatchCount 3.
      __result.arguments.put("matchCount", 0);
    }
    if (bundle.containsKey("noMatchCount")) {
      int noMatchCount;
      noMatchCount = bundle.getInt("noMatchCount");
      __result.arguments.put("noMatchCount", noMatchCount);
    } else {
      __result.arguments.put("noMatchCount", 0);
    }
    return __result;
  }

  @SuppressWarnings("MissingPermission")
  @NonNull
  public static CollectionCompleteFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CollectionCompleteFragmentArgs __result = new CollectionCompleteFragmentArgs();
    if (savedStateHandle.contains("matchCount")) {
      int matchCount;
      // The generic get returns the stored Object, which the assignment unboxes to int.
      matchCount = savedStateHandle.get("matchCount");
      __result.arguments.put("matchCount", matchCount);
    } else {
      __result.arguments.put("matchCount", 0);
    }
    if (savedStateHandle.contains("noMatchCount")) {
      int noMatchCount;
      noMatchCount = savedStateHandle.get("noMatchCount");
      __result.arguments.put("noMatchCount", noMatchCount);
    } else {
      __result.arguments.put("noMatchCount", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getMatchCount() {
    // The cast unboxes the stored Integer. An instance built through Builder without setMatchCount
    // has no such key, so this getter needs the key to be set.
    return (int) arguments.get("matchCount");
  }

  @SuppressWarnings("unchecked")
  public int getNoMatchCount() {
    return (int) arguments.get("noMatchCount");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is checked before it is read, so an instance from Builder that lacks a key is
    // written out as 0.
    if (arguments.containsKey("matchCount")) {
      int matchCount = (int) arguments.get("matchCount");
      __result.putInt("matchCount", matchCount);
    } else {
      __result.putInt("matchCount", 0);
    }
    if (arguments.containsKey("noMatchCount")) {
      int noMatchCount = (int) arguments.get("noMatchCount");
      __result.putInt("noMatchCount", noMatchCount);
    } else {
      __result.putInt("noMatchCount", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("matchCount")) {
      int matchCount = (int) arguments.get("matchCount");
      __result.set("matchCount", matchCount);
    } else {
      __result.set("matchCount", 0);
    }
    if (arguments.containsKey("noMatchCount")) {
      int noMatchCount = (int) arguments.get("noMatchCount");
      __result.set("noMatchCount", noMatchCount);
    } else {
      __result.set("noMatchCount", 0);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CollectionCompleteFragmentArgs that = (CollectionCompleteFragmentArgs) object;
    // Two instances are equal only when each key is present in both or in neither, and the values
    // match.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the two counts with the factor 31; matchCount 2 and noMatchCount 5 give 31*1+2=33,
    // then 31*33+5=1028.
    result = 31 * result + getMatchCount();
    result = 31 * result + getNoMatchCount();
    return result;
  }

  @Override
  public String toString() {
    return "CollectionCompleteFragmentArgs{"
        + "matchCount=" + getMatchCount()
        + ", noMatchCount=" + getNoMatchCount()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Starts from the other instance's values; putAll copies them into this builder's own map.
     */
    public Builder(@NonNull CollectionCompleteFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public CollectionCompleteFragmentArgs build() {
      // The constructor copies the map, so later setter calls on this builder do not change the
      // built instance.
      CollectionCompleteFragmentArgs result = new CollectionCompleteFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMatchCount(int matchCount) {
      this.arguments.put("matchCount", matchCount);
      return this;
    }

    @NonNull
    public Builder setNoMatchCount(int noMatchCount) {
      this.arguments.put("noMatchCount", noMatchCount);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getMatchCount() {
      return (int) arguments.get("matchCount");
    }

    @SuppressWarnings("unchecked")
    public int getNoMatchCount() {
      return (int) arguments.get("noMatchCount");
    }
  }
}
