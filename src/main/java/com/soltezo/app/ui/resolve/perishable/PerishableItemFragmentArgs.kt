/*
 * Holds the one required navigation argument, claimDetailType, and rebuilds it from either a
 * Bundle or a SavedStateHandle. Both factory methods read the same "claimDetailType" key and check
 * that the type is Parcelable or Serializable. A missing key or a null value throws
 * IllegalArgumentException; otherwise the value is wrapped in a new instance. Equality, hashing
 * and toString all depend only on that single field.
 */
package com.soltezo.app.ui.resolve.perishable

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soltezo.app.ui.resolve.model.ClaimDetailType
import java.io.Serializable

class PerishableItemFragmentArgs(
  public val claimDetailType: ClaimDetailType,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as PerishableItemFragmentArgs

    // Two instances are equal only when they are the same class and hold equal claimDetailType
    // values.
    return if (claimDetailType != other.claimDetailType) false else true
  }

  /**
   * The hash uses the same single field as equals, so equal instances hash alike.
   */
  override fun hashCode(): Int {
    var result = claimDetailType.hashCode()
    return result
  }

  override fun toString(): String {
    return "PerishableItemFragmentArgs(" +
        "claimDetailType=$claimDetailType" +
        ")"
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): PerishableItemFragmentArgs {
      // The bundle is pointed at this class's loader before reading, so a parcelled custom value
      // can be resolved to its class.
      bundle.setClassLoader(PerishableItemFragmentArgs::class.java.classLoader)
      val __claimDetailType : ClaimDetailType?
      if (bundle.containsKey("claimDetailType")) {
        // The check depends only on ClaimDetailType's own class, so either every call takes this
        // branch or every call throws. An enum type passes through the Serializable test.
        if (Parcelable::class.java.isAssignableFrom(ClaimDetailType::class.java) ||
            Serializable::class.java.isAssignableFrom(ClaimDetailType::class.java)) {
          __claimDetailType = bundle.get("claimDetailType") as ClaimDetailType?
        } else {
          throw UnsupportedOperationException(ClaimDetailType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected just like a missing key.
        if (__claimDetailType == null) {
          throw IllegalArgumentException("Argument \"claimDetailType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"claimDetailType\" is missing and does not have an android:defaultValue")
      }
      return PerishableItemFragmentArgs(__claimDetailType)
    }

    /**
     * Follows the same steps and error cases as fromBundle, but reads the value from the handle
     * and sets no class loader.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PerishableItemFragmentArgs {
      val __claimDetailType : ClaimDetailType?
      if (savedStateHandle.contains("claimDetailType")) {
        if (Parcelable::class.java.isAssignableFrom(ClaimDetailType::class.java) ||
            Serializable::class.java.isAssignableFrom(ClaimDetailType::class.java)) {
          __claimDetailType = savedStateHandle["claimDetailType"]
        } else {
          throw UnsupportedOperationException(ClaimDetailType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__claimDetailType == null) {
          throw IllegalArgumentException("Argument \"claimDetailType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"claimDetailType\" is missing and does not have an android:defaultValue")
      }
      return PerishableItemFragmentArgs(__claimDetailType)
    }
  }
}
