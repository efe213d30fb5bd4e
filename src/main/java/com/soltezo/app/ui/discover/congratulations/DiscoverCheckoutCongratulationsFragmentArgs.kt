/*
 * Holds the four required navigation arguments of the checkout congratulations screen and rebuilds
 * them from either a Bundle or a SavedStateHandle. Both factory methods read the keys in the same
 * order and throw IllegalArgumentException at the first key that is absent or holds null. The
 * constructor does no such check, so code that builds the object directly must supply every value
 * itself. equals, hashCode and toString are written by hand because the data class defaults would
 * treat the imageUrls array by reference.
 */
package com.soltezo.app.ui.discover.congratulations

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Two instances with the same URLs in separate arrays are equal, and keep equal hashes, only
 * because of the overrides below.
 */
public data class DiscoverCheckoutCongratulationsFragmentArgs(
  public val merchantID: String,
  public val protectEnabled: Boolean,
  public val carbonOffsetEnabled: Boolean,
  public val imageUrls: Array<String>,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The classes must match exactly, so equality is symmetric and a value of any other type is
    // never equal.
    if (other == null || this::class != other::class) return false

    other as DiscoverCheckoutCongratulationsFragmentArgs

    if (merchantID != other.merchantID) return false
    if (protectEnabled != other.protectEnabled) return false
    if (carbonOffsetEnabled != other.carbonOffsetEnabled) return false
    // Arrays are compared by content here, as hashCode uses their content.
    if (!imageUrls.contentEquals(other.imageUrls)) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds each field into the result with the usual factor of 31, in field order; imageUrls adds
    // its contentHashCode, so equal arrays give equal hashes.
    var result = merchantID.hashCode()
    result = 31 * result + protectEnabled.hashCode()
    result = 31 * result + carbonOffsetEnabled.hashCode()
    result = 31 * result + imageUrls.contentHashCode()
    return result
  }

  /**
   * contentToString prints the URLs themselves, for example [a, b], instead of an array reference.
   */
  override fun toString(): String =
      "DiscoverCheckoutCongratulationsFragmentArgs(merchantID=$merchantID, protectEnabled=$protectEnabled, carbonOffsetEnabled=$carbonOffsetEnabled, imageUrls=${imageUrls.contentToString()})"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DiscoverCheckoutCongratulationsFragmentArgs {
      // The class loader is set before any read so that values the Bundle must unparcel are loaded
      // with this app's classes.
      bundle.setClassLoader(DiscoverCheckoutCongratulationsFragmentArgs::class.java.classLoader)
      val __merchantID : String?
      if (bundle.containsKey("merchantID")) {
        __merchantID = bundle.getString("merchantID")
        // A key that is present but mapped to null is rejected here, separately from a missing
        // key.
        if (__merchantID == null) {
          throw IllegalArgumentException("Argument \"merchantID\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"merchantID\" is missing and does not have an android:defaultValue")
      }
      val __protectEnabled : Boolean
      if (bundle.containsKey("protectEnabled")) {
        // getBoolean alone returns false for an absent key, so the containsKey check above is what
        // makes this argument required.
        __protectEnabled = bundle.getBoolean("protectEnabled")
      } else {
        throw IllegalArgumentException("Required argument \"protectEnabled\" is missing and does not have an android:defaultValue")
      }
      val __carbonOffsetEnabled : Boolean
      if (bundle.containsKey("carbonOffsetEnabled")) {
        __carbonOffsetEnabled = bundle.getBoolean("carbonOffsetEnabled")
      } else {
        throw IllegalArgumentException("Required argument \"carbonOffsetEnabled\" is missing and does not have an android:defaultValue")
      }
      val __imageUrls : Array<String>?
      if (bundle.containsKey("imageUrls")) {
        // getStringArray gives null when the stored value is null or is not a String array, and
        // both cases fail on the next check.
        __imageUrls = bundle.getStringArray("imageUrls")
        if (__imageUrls == null) {
          throw IllegalArgumentException("Argument \"imageUrls\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageUrls\" is missing and does not have an android:defaultValue")
      }
      return DiscoverCheckoutCongratulationsFragmentArgs(__merchantID, __protectEnabled,
          __carbonOffsetEnabled, __imageUrls)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DiscoverCheckoutCongratulationsFragmentArgs {
      // Unlike a Bundle, the handle can hold null even for the boolean keys, so every value is
      // read as nullable and checked before the constructor call.
      val __merchantID : String?
      if (savedStateHandle.contains("merchantID")) {
        __merchantID = savedStateHandle["merchantID"]
        if (__merchantID == null) {
          throw IllegalArgumentException("Argument \"merchantID\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"merchantID\" is missing and does not have an android:defaultValue")
      }
      val __protectEnabled : Boolean?
      if (savedStateHandle.contains("protectEnabled")) {
        __protectEnabled = savedStateHandle["protectEnabled"]
        // A null stored under a boolean key raises its own message, which differs from the message
        // used for a missing key.
        if (__protectEnabled == null) {
          throw IllegalArgumentException("Argument \"protectEnabled\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"protectEnabled\" is missing and does not have an android:defaultValue")
      }
      val __carbonOffsetEnabled : Boolean?
      if (savedStateHandle.contains("carbonOffsetEnabled")) {
        __carbonOffsetEnabled = savedStateHandle["carbonOffsetEnabled"]
        if (__carbonOffsetEnabled == null) {
          throw IllegalArgumentException("Argument \"carbonOffsetEnabled\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"carbonOffsetEnabled\" is missing and does not have an android:defaultValue")
      }
      val __imageUrls : Array<String>?
      if (savedStateHandle.contains("imageUrls")) {
        __imageUrls = savedStateHandle["imageUrls"]
        if (__imageUrls == null) {
          throw IllegalArgumentException("Argument \"imageUrls\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageUrls\" is missing and does not have an android:defaultValue")
      }
      return DiscoverCheckoutCongratulationsFragmentArgs(__merchantID, __protectEnabled,
          __carbonOffsetEnabled, __imageUrls)
    }
  }
}
