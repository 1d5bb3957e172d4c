/*
 * Carries two integer navigation arguments, matchCount and noMatchCount, and converts them between
 * a Bundle, a SavedStateHandle and a typed object. The values sit in a private map keyed by the
 * same strings the Bundle and handle use. fromBundle and fromSavedStateHandle always store both
 * keys and substitute 0 for an absent one, while the nested Builder stores only the keys set on
 * it. toBundle and toSavedStateHandle write both keys back, again using 0 for a missing key, so a
 * round trip through either container keeps the counts.
 */
package com.melnomex.stargate.qfscollect;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SectionCompleteFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed Integer, read by the getters, the converters, equals and
   * hashCode.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the static factories, which fill the map themselves right after.
   */
  private SectionCompleteFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SectionCompleteFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later setter calls on the Builder that supplied the map do not change
    // this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SectionCompleteFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SectionCompleteFragmentArgs __result = new SectionCompleteFragmentArgs();
    bundle.setClassLoader(SectionCompleteFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("matchCount")) {
      int matchCount;
      matchCount = bundle.getInt("matchCount");
      __result.arguments.put("matchCount", matchCount);
    } else {
      // A missing key becomes 0, so the getters always find a value; a bundle holding only
      // matchCount=3 gives matchCount 3 and noMatchCount 0.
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

  @NonNull
  @SuppressWarnings("unchecked")
  public static SectionCompleteFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SectionCompleteFragmentArgs __result = new SectionCompleteFragmentArgs();
    if (savedStateHandle.contains("matchCount")) {
      int matchCount;
      // get returns the stored object, and assigning it to an int unboxes the Integer.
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
    // The cast unboxes the stored Integer; on an instance built without setMatchCount the key is
    // absent and the unboxing throws NullPointerException.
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
    // A missing key is written as 0, matching the default the two factories use when reading.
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SectionCompleteFragmentArgs that = (SectionCompleteFragmentArgs) object;
    // Two instances are equal only when each key is present in both or absent in both, and the
    // values match.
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
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Combines the counts with multiplier 31: matchCount 2 and noMatchCount 5 give 31*(31*1+2)+5 =
    // 1028.
    result = 31 * result + getMatchCount();
    result = 31 * result + getNoMatchCount();
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "SectionCompleteFragmentArgs{"
        + "matchCount=" + getMatchCount()
        + ", noMatchCount=" + getNoMatchCount()
        + "}";
  }

  @SuppressWarnings("unused")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(SectionCompleteFragmentArgs original) {
      // Starts from a copy of the original's entries, so the original stays unchanged while this
      // builder is edited.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public SectionCompleteFragmentArgs build() {
      // The private constructor copies this map, so the builder can be changed and reused after
      // build.
      SectionCompleteFragmentArgs result = new SectionCompleteFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMatchCount(int matchCount) {
      this.arguments.put("matchCount", matchCount);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setNoMatchCount(int noMatchCount) {
      this.arguments.put("noMatchCount", noMatchCount);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getMatchCount() {
      // Same rule as the outer getter: throws NullPointerException if setMatchCount has not been
      // called on this builder or on the original it copied.
      return (int) arguments.get("matchCount");
    }

    @SuppressWarnings("unchecked")
    public int getNoMatchCount() {
      return (int) arguments.get("noMatchCount");
    }
  }
}
