/*
 * Navigation arguments for the pin cluster sheet, holding one required ClusterWrapper under the
 * key "pins". Both factories read it from a Bundle or a SavedStateHandle with the same checks. The
 * key must be present, ClusterWrapper must be Parcelable or Serializable, and the stored value
 * must be non-null. Any failed check throws instead of returning.
 */
package com.soltezo.app.ui.mapv2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soltezo.app.ui.map.pinproviders.model.ClusterWrapper
import java.io.Serializable

data class PinClusterBottomSheetArgs(
    val pins: ClusterWrapper
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PinClusterBottomSheetArgs {
      // Sets the class loader so the stored ClusterWrapper can be unmarshalled with this app's
      // classes.
      bundle.setClassLoader(PinClusterBottomSheetArgs::class.java.classLoader)
      val __pins : ClusterWrapper?
      if (bundle.containsKey("pins")) {
        // The check looks at the class, not the value, so it gives the same result on every call.
        if (Parcelable::class.java.isAssignableFrom(ClusterWrapper::class.java) ||
            Serializable::class.java.isAssignableFrom(ClusterWrapper::class.java)) {
          // A stored value of some other type fails this cast with a ClassCastException.
          __pins = bundle.get("pins") as ClusterWrapper?
        } else {
          throw UnsupportedOperationException(ClusterWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pins == null) {
          throw IllegalArgumentException("Argument \"pins\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pins\" is missing and does not have an android:defaultValue")
      }
      // __pins is assigned and non-null here, because every other path has thrown.
      return PinClusterBottomSheetArgs(__pins)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PinClusterBottomSheetArgs {
      val __pins : ClusterWrapper?
      if (savedStateHandle.contains("pins")) {
        if (Parcelable::class.java.isAssignableFrom(ClusterWrapper::class.java) ||
            Serializable::class.java.isAssignableFrom(ClusterWrapper::class.java)) {
          __pins = savedStateHandle["pins"]
        } else {
          throw UnsupportedOperationException(ClusterWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pins == null) {
          throw IllegalArgumentException("Argument \"pins\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pins\" is missing and does not have an android:defaultValue")
      }
      return PinClusterBottomSheetArgs(__pins)
    }
  }
}
