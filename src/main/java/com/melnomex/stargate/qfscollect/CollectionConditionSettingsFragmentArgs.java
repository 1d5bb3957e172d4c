/*
 * Typed wrapper for the one navigation argument, collectionConditionIndex, kept in a map under
 * that key name. fromBundle and fromSavedStateHandle read it, storing 0 when the key is absent,
 * and toBundle and toSavedStateHandle write it back out, so a round trip keeps the index. Builder
 * makes or copies instances. equals and hashCode depend only on this index.
 */
package com.melnomex.stargate.qfscollect;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CollectionConditionSettingsFragmentArgs implements NavArgs {
  /**
   * A raw map from argument name to boxed value. The getters unbox it with an int cast.
   */
  private final HashMap arguments = new HashMap();

  private CollectionConditionSettingsFragmentArgs() {
  }

  private CollectionConditionSettingsFragmentArgs(HashMap arguments) {
    this.arguments.putAll(arguments);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CollectionConditionSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CollectionConditionSettingsFragmentArgs __result = new CollectionConditionSettingsFragmentArgs();
    // The bundle's class loader is set to this class's before any value is read from it.
    bundle.setClassLoader(CollectionConditionSettingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("collectionConditionIndex")) {
      int collectionConditionIndex;
      collectionConditionIndex = bundle.getInt("collectionConditionIndex");
      __result.arguments.put("collectionConditionIndex", collectionConditionIndex);
    } else {
      // An absent argument becomes 0, so a screen opened without it edits the first condition.
      __result.arguments.put("collectionConditionIndex", 0);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CollectionConditionSettingsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CollectionConditionSettingsFragmentArgs __result = new CollectionConditionSettingsFragmentArgs();
    if (savedStateHandle.contains("collectionConditionIndex")) {
      int collectionConditionIndex;
      // The stored Object is unboxed to int on assignment.
      collectionConditionIndex = savedStateHandle.get("collectionConditionIndex");
      __result.arguments.put("collectionConditionIndex", collectionConditionIndex);
    } else {
      __result.arguments.put("collectionConditionIndex", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getCollectionConditionIndex() {
    // The value is present for instances made by fromBundle and fromSavedStateHandle, because both
    // always store a value.
    return (int) arguments.get("collectionConditionIndex");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("collectionConditionIndex")) {
      int collectionConditionIndex = (int) arguments.get("collectionConditionIndex");
      __result.putInt("collectionConditionIndex", collectionConditionIndex);
    } else {
      // Writes 0 when the key is absent, so the produced bundle always carries the argument.
      __result.putInt("collectionConditionIndex", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("collectionConditionIndex")) {
      int collectionConditionIndex = (int) arguments.get("collectionConditionIndex");
      __result.set("collectionConditionIndex", collectionConditionIndex);
    } else {
      __result.set("collectionConditionIndex", 0);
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
    CollectionConditionSettingsFragmentArgs that = (CollectionConditionSettingsFragmentArgs) object;
    // Two instances differ if only one of them holds the key, before their values are compared.
    if (arguments.containsKey("collectionConditionIndex") != that.arguments.containsKey("collectionConditionIndex")) {
      return false;
    }
    if (getCollectionConditionIndex() != that.getCollectionConditionIndex()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same single field as equals. For example, index 2 gives 31 * 1 + 2 = 33.
    result = 31 * result + getCollectionConditionIndex();
    return result;
  }

  @Override
  public String toString() {
    return "CollectionConditionSettingsFragmentArgs{"
        + "collectionConditionIndex=" + getCollectionConditionIndex()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Copies the entries, so setter calls on this builder leave the source instance unchanged.
     */
    public Builder(@NonNull CollectionConditionSettingsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CollectionConditionSettingsFragmentArgs build() {
      // The private constructor copies the builder's map, so later setter calls do not change
      // instances already built.
      CollectionConditionSettingsFragmentArgs result = new CollectionConditionSettingsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCollectionConditionIndex(int collectionConditionIndex) {
      this.arguments.put("collectionConditionIndex", collectionConditionIndex);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getCollectionConditionIndex() {
      return (int) arguments.get("collectionConditionIndex");
    }
  }
}
