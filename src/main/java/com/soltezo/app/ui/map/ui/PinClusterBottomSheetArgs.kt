/*
 * Holds the single required pins argument and rebuilds it from either a Bundle or a
 * SavedStateHandle. Both factories run the same checks in the same order: the key must be present,
 * the type must be Parcelable or Serializable, and the value must be non-null. Any failed check
 * throws instead of returning a partial result.
 */
package com.soltezo.app.ui.map.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soltezo.app.ui.map.domain.ClusterWrapper
import java.io.Serializable

data class PinClusterBottomSheetArgs(
    val pins: ClusterWrapper
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinClusterBottomSheetArgs {
            // Sets the class loader so the stored ClusterWrapper can be unmarshalled using this
            // app's classes.
            bundle.setClassLoader(PinClusterBottomSheetArgs::class.java.classLoader)
            val __pins : ClusterWrapper?
            if (bundle.containsKey("pins")) {
                // This checks the declared type, not the stored value. If ClusterWrapper were
                // neither Parcelable nor Serializable, every call would throw
                // UnsupportedOperationException, even with the key set.
                if (Parcelable::class.java.isAssignableFrom(ClusterWrapper::class.java) ||
                    Serializable::class.java.isAssignableFrom(ClusterWrapper::class.java)) {
                    __pins = bundle.get("pins") as ClusterWrapper?
                } else {
                    throw UnsupportedOperationException(ClusterWrapper::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, so pins is never null in the
                // returned args.
                if (__pins == null) {
                    throw IllegalArgumentException("Argument \"pins\" is marked as non-null but was passed a null value.")
                }
            } else {
                // For example, a Bundle with no "pins" entry ends here with
                // IllegalArgumentException.
                throw IllegalArgumentException("Required argument \"pins\" is missing and does not have an android:defaultValue")
            }
            return PinClusterBottomSheetArgs(__pins)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PinClusterBottomSheetArgs {
            val __pins : ClusterWrapper?
            if (savedStateHandle.contains("pins")) {
                if (Parcelable::class.java.isAssignableFrom(ClusterWrapper::class.java) ||
                    Serializable::class.java.isAssignableFrom(ClusterWrapper::class.java)) {
                    // No class loader is set on this path; the stored value is read and cast to
                    // ClusterWrapper?.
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
