/*
 * Carries the single skipEnrollment navigation argument for the pre-flight screen in a raw map,
 * and reads and writes it as a Bundle or a SavedStateHandle. Both read paths store false when the
 * key is absent, so instances from fromBundle or fromSavedStateHandle always hold the key; a
 * Builder-made instance holds it only if setSkipEnrollment was called. PreflightChecksFragment
 * reads it through fromBundle to decide between the enrollment and matching instruction screens.
 */
package com.melnomex.stargate.qfscollect;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PreflightChecksFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; values are boxed Booleans, unboxed by a cast on each read.
   */
  private final HashMap arguments = new HashMap();

  private PreflightChecksFragmentArgs() {
  }

  private PreflightChecksFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PreflightChecksFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PreflightChecksFragmentArgs __result = new PreflightChecksFragmentArgs();
    // Set before the first key lookup, which is when the bundle unparcels its contents.
    bundle.setClassLoader(PreflightChecksFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("skipEnrollment")) {
      boolean skipEnrollment;
      skipEnrollment = bundle.getBoolean("skipEnrollment");
      __result.arguments.put("skipEnrollment", skipEnrollment);
    } else {
      // Missing key defaults to false; for example, an empty bundle gives skipEnrollment=false,
      // and the start button then leads to enrollment.
      __result.arguments.put("skipEnrollment", false);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PreflightChecksFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PreflightChecksFragmentArgs __result = new PreflightChecksFragmentArgs();
    if (savedStateHandle.contains("skipEnrollment")) {
      boolean skipEnrollment;
      // The stored value is unboxed into the primitive, so it must be a non-null Boolean.
      skipEnrollment = savedStateHandle.get("skipEnrollment");
      __result.arguments.put("skipEnrollment", skipEnrollment);
    } else {
      __result.arguments.put("skipEnrollment", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getSkipEnrollment() {
    // Expects the key to be present; every instance from fromBundle or fromSavedStateHandle has
    // it.
    return (boolean) arguments.get("skipEnrollment");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes false when the key is absent, so the returned bundle always carries skipEnrollment.
    if (arguments.containsKey("skipEnrollment")) {
      boolean skipEnrollment = (boolean) arguments.get("skipEnrollment");
      __result.putBoolean("skipEnrollment", skipEnrollment);
    } else {
      __result.putBoolean("skipEnrollment", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("skipEnrollment")) {
      boolean skipEnrollment = (boolean) arguments.get("skipEnrollment");
      __result.set("skipEnrollment", skipEnrollment);
    } else {
      __result.set("skipEnrollment", false);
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
    PreflightChecksFragmentArgs that = (PreflightChecksFragmentArgs) object;
    // Instances must agree on whether the key is present before their values are compared.
    if (arguments.containsKey("skipEnrollment") != that.arguments.containsKey("skipEnrollment")) {
      return false;
    }
    if (getSkipEnrollment() != that.getSkipEnrollment()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 31*1+1 = 32 for true and 31 for false.
    result = 31 * result + (getSkipEnrollment() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PreflightChecksFragmentArgs{"
        + "skipEnrollment=" + getSkipEnrollment()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(PreflightChecksFragmentArgs original) {
      // Starts from the original's values, so settings not overridden carry over.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public PreflightChecksFragmentArgs build() {
      // The constructor copies this map with putAll, so later setter calls on the builder leave
      // built instances unchanged.
      PreflightChecksFragmentArgs result = new PreflightChecksFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSkipEnrollment(boolean skipEnrollment) {
      this.arguments.put("skipEnrollment", skipEnrollment);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getSkipEnrollment() {
      return (boolean) arguments.get("skipEnrollment");
    }
  }
}
