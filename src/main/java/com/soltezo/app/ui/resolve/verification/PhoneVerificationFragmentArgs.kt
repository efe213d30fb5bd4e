/*
 * Reads the single required claimType navigation argument from either a Bundle or a
 * SavedStateHandle into an immutable args object. Both factories apply the same checks in the same
 * order: the key must be present, ClaimDetailType must be Parcelable or Serializable, and the
 * stored value must be non-null; any failure throws instead of returning a partial result.
 * Equality and hashing depend only on claimType.
 */
package com.soltezo.app.ui.resolve.verification

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soltezo.app.ui.resolve.model.ClaimDetailType
import java.io.Serializable

class PhoneVerificationFragmentArgs(
  public val claimType: ClaimDetailType,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as PhoneVerificationFragmentArgs

    if (claimType != other.claimType) return false

    return true
  }

  override fun hashCode(): Int {
    // The hash comes from claimType alone, matching equals, so args with equal claim types hash
    // alike.
    var result = claimType.hashCode()
    return result
  }

  override fun toString(): String = "PhoneVerificationFragmentArgs(claimType=$claimType)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PhoneVerificationFragmentArgs {
      // Setting the app class loader lets the bundle unmarshal the app's own ClaimDetailType class
      // when it is read.
      bundle.setClassLoader(PhoneVerificationFragmentArgs::class.java.classLoader)
      val __claimType : ClaimDetailType?
      if (bundle.containsKey("claimType")) {
        // This tests the declared class rather than the stored value, so for a given build it
        // always takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(ClaimDetailType::class.java) ||
            Serializable::class.java.isAssignableFrom(ClaimDetailType::class.java)) {
          __claimType = bundle.get("claimType") as ClaimDetailType?
        } else {
          throw UnsupportedOperationException(ClaimDetailType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present but holding null is rejected separately from a missing key, which is
        // handled below.
        if (__claimType == null) {
          throw IllegalArgumentException("Argument \"claimType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"claimType\" is missing and does not have an android:defaultValue")
      }
      return PhoneVerificationFragmentArgs(__claimType)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PhoneVerificationFragmentArgs {
      val __claimType : ClaimDetailType?
      if (savedStateHandle.contains("claimType")) {
        if (Parcelable::class.java.isAssignableFrom(ClaimDetailType::class.java) ||
            Serializable::class.java.isAssignableFrom(ClaimDetailType::class.java)) {
          // Unlike the Bundle path, no class loader is set here; the typed get casts the stored
          // value to ClaimDetailType.
          __claimType = savedStateHandle.get<ClaimDetailType?>("claimType")
        } else {
          throw UnsupportedOperationException(ClaimDetailType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__claimType == null) {
          throw IllegalArgumentException("Argument \"claimType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"claimType\" is missing and does not have an android:defaultValue")
      }
      return PhoneVerificationFragmentArgs(__claimType)
    }
  }
}
