/*
 * Holds the one int argument, spoofTypeIndex, for the spoof categories screen in a map keyed
 * "spoofTypeIndex", and converts it to and from a Bundle or a SavedStateHandle. Both reading paths
 * store 0 when the key is absent, so instances they build always carry the key.
 * SpoofCategoriesFragment reads it with fromBundle(getArguments()) to choose which entry of
 * SetupData's spoof type list to show. Builder either starts empty or copies an existing instance,
 * and build copies its map into a new instance.
 */
package com.melnomex.stargate.qfscollect;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SpoofCategoriesFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; every read casts the value back to int.
   */
  private final HashMap arguments = new HashMap();

  private SpoofCategoriesFragmentArgs() {
  }

  private SpoofCategoriesFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SpoofCategoriesFragmentArgs fromBundle(Bundle bundle) {
    SpoofCategoriesFragmentArgs __result = new SpoofCategoriesFragmentArgs();
    // Sets the class loader before any value is read, so parcelled contents unpack with this app's
    // classes.
    bundle.setClassLoader(SpoofCategoriesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("spoofTypeIndex")) {
      int spoofTypeIndex;
      spoofTypeIndex = bundle.getInt("spoofTypeIndex");
      __result.arguments.put("spoofTypeIndex", spoofTypeIndex);
    } else {
      // A missing key falls back to 0, so the first spoof type is shown; for example, an empty
      // bundle yields index 0.
      __result.arguments.put("spoofTypeIndex", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  @NonNull
  public static SpoofCategoriesFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SpoofCategoriesFragmentArgs __result = new SpoofCategoriesFragmentArgs();
    if (savedStateHandle.contains("spoofTypeIndex")) {
      int spoofTypeIndex;
      // The boxed value is unboxed into an int, so a key stored with a null value throws here
      // instead of falling back to 0.
      spoofTypeIndex = savedStateHandle.get("spoofTypeIndex");
      __result.arguments.put("spoofTypeIndex", spoofTypeIndex);
    } else {
      __result.arguments.put("spoofTypeIndex", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getSpoofTypeIndex() {
    // Unboxes the stored Integer. Instances from fromBundle or fromSavedStateHandle always hold
    // the key, but a Builder that never called setSpoofTypeIndex produces one without it, and this
    // cast then throws NullPointerException.
    return (int) arguments.get("spoofTypeIndex");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("spoofTypeIndex")) {
      int spoofTypeIndex;
      spoofTypeIndex = (int) arguments.get("spoofTypeIndex");
      __result.putInt("spoofTypeIndex", spoofTypeIndex);
    } else {
      // The output always carries the key, with 0 when it is unset, matching the default in
      // fromBundle.
      __result.putInt("spoofTypeIndex", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("spoofTypeIndex")) {
      int spoofTypeIndex;
      spoofTypeIndex = (int) arguments.get("spoofTypeIndex");
      __result.set("spoofTypeIndex", spoofTypeIndex);
    } else {
      __result.set("spoofTypeIndex", 0);
    }
    return __result;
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
    SpoofCategoriesFragmentArgs that = (SpoofCategoriesFragmentArgs) object;
    // Compares key presence first, so an instance with no entry never equals one that has an
    // entry.
    if (arguments.containsKey("spoofTypeIndex") != that.arguments.containsKey("spoofTypeIndex")) {
      return false;
    }
    if (getSpoofTypeIndex() != that.getSpoofTypeIndex()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public int hashCode() {
    int result = 1;
    // The hash depends on the index alone, in line with equals; for example, index 2 gives 31 * 1
    // + 2 = 33.
    result = 31 * result + getSpoofTypeIndex();
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "SpoofCategoriesFragmentArgs{"
        + "spoofTypeIndex=" + getSpoofTypeIndex()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(SpoofCategoriesFragmentArgs original) {
      // Copies the original's entries, so later setter calls on the builder leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    @NonNull
    public SpoofCategoriesFragmentArgs build() {
      // The constructor copies the map with putAll, so later builder calls don't alter an instance
      // that has already been built.
      SpoofCategoriesFragmentArgs result = new SpoofCategoriesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSpoofTypeIndex(int spoofTypeIndex) {
      this.arguments.put("spoofTypeIndex", spoofTypeIndex);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public int getSpoofTypeIndex() {
      // Like the instance getter, this throws when setSpoofTypeIndex has not been called.
      return (int) arguments.get("spoofTypeIndex");
    }
  }
}
