/*
 * Carries the add-tracking screen's three navigation arguments and rebuilds them from a Bundle or
 * a SavedStateHandle. Both factories apply the same rules in the same order. orderId may be
 * absent, and it then becomes an empty string, but a present null is rejected. shipmentId must be
 * present as a key, though its value may be null. isOrderRouteInsured must be present. Any broken
 * rule throws IllegalArgumentException.
 */
package com.soltezo.app.ui.orderInfo.addTracking

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class AddTrackingFragmentArgs(
  public val shipmentId: String?,
  public val orderId: String = "",
  public val isOrderRouteInsured: Boolean,
) : NavArgs {
  // Hashes and prints in the order shipmentId, isOrderRouteInsured, orderId.
  override fun hashCode(): Int {
    // A null shipmentId counts as 0; for example, null, true and "a" give (0 * 31 + 1231) * 31 +
    // 97 = 38258.
    var result = shipmentId?.hashCode() ?: 0
    result = result * 31 + isOrderRouteInsured.hashCode()
    result = result * 31 + orderId.hashCode()
    return result
  }

  override fun toString(): String =
    "AddTrackingFragmentArgs(shipmentId=$shipmentId, isOrderRouteInsured=$isOrderRouteInsured, orderId=$orderId)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddTrackingFragmentArgs {
      // Set before any read so values in the bundle are unparcelled with the app's class loader.
      bundle.setClassLoader(AddTrackingFragmentArgs::class.java.classLoader)
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __orderId = ""
      }
      // Only the key's presence is checked; a key mapped to null yields a null shipmentId.
      if (!bundle.containsKey("shipmentId")) {
        throw IllegalArgumentException("Required argument \"shipmentId\" is missing and does not have an android:defaultValue")
      }
      val __shipmentId : String?
      __shipmentId = bundle.getString("shipmentId")
      if (!bundle.containsKey("isOrderRouteInsured")) {
        throw IllegalArgumentException("Required argument \"isOrderRouteInsured\" is missing and does not have an android:defaultValue")
      }
      val __isOrderRouteInsured : Boolean
      // getBoolean returns false for a value that is not a Boolean, so this path needs no null
      // check, unlike the SavedStateHandle path.
      __isOrderRouteInsured = bundle.getBoolean("isOrderRouteInsured")
      return AddTrackingFragmentArgs(__shipmentId, __orderId, __isOrderRouteInsured)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddTrackingFragmentArgs {
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
        }
      } else {
        __orderId = ""
      }
      if (!savedStateHandle.contains("shipmentId")) {
        throw IllegalArgumentException("Required argument \"shipmentId\" is missing and does not have an android:defaultValue")
      }
      val __shipmentId : String?
      __shipmentId = savedStateHandle["shipmentId"]
      if (!savedStateHandle.contains("isOrderRouteInsured")) {
        throw IllegalArgumentException("Required argument \"isOrderRouteInsured\" is missing and does not have an android:defaultValue")
      }
      val __isOrderRouteInsured : Boolean?
      __isOrderRouteInsured = savedStateHandle["isOrderRouteInsured"]
      // A present key can still map to null in a SavedStateHandle, and null cannot fill the
      // non-null Boolean field.
      if (__isOrderRouteInsured == null) {
        throw IllegalArgumentException("Argument \"isOrderRouteInsured\" of type boolean does not support null values")
      }
      return AddTrackingFragmentArgs(__shipmentId, __orderId, __isOrderRouteInsured)
    }
  }
}
