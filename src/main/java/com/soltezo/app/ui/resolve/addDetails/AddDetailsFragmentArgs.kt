/*
 * Holds the one required argument of AddDetailsFragment and rebuilds it from either a Bundle or a
 * SavedStateHandle. Both factories apply the same checks in the same order: the key must be
 * present, ClaimDetailType must be Parcelable or Serializable, and the value must be non-null.
 * Each failed check throws instead of returning an object, so a built instance always carries a
 * non-null type.
 */
package com.soltezo.app.ui.resolve.addDetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soltezo.app.ui.resolve.model.ClaimDetailType
import java.io.Serializable

data class AddDetailsFragmentArgs(
    val claimDetailType: ClaimDetailType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddDetailsFragmentArgs {
            // Sets the class loader before reading so that a Parcelable ClaimDetailType in the
            // bundle can be unmarshalled with this app's classes.
            bundle.setClassLoader(AddDetailsFragmentArgs::class.java.classLoader)
            val __claimDetailType : ClaimDetailType?
            if (bundle.containsKey("claimDetailType")) {
                // This tests the class, not the stored value, so an unsupported type fails even
                // when the key is present. Java enums implement Serializable, so an enum type
                // passes.
                if (Parcelable::class.java.isAssignableFrom(ClaimDetailType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ClaimDetailType::class.java)) {
                    // The cast lets null through, and a stored null is rejected by the check just
                    // below.
                    __claimDetailType = bundle.get("claimDetailType") as ClaimDetailType?
                } else {
                    throw UnsupportedOperationException(ClaimDetailType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key can be present with a null value; this case gets its own message, separate
                // from the missing-key error.
                if (__claimDetailType == null) {
                    throw IllegalArgumentException("Argument \"claimDetailType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default value exists, so a missing key always ends in an exception.
                throw IllegalArgumentException("Required argument \"claimDetailType\" is missing and does not have an android:defaultValue")
            }
            return AddDetailsFragmentArgs(__claimDetailType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddDetailsFragmentArgs {
            val __claimDetailType : ClaimDetailType?
            if (savedStateHandle.contains("claimDetailType")) {
                if (Parcelable::class.java.isAssignableFrom(ClaimDetailType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ClaimDetailType::class.java)) {
                    __claimDetailType = savedStateHandle.get<ClaimDetailType?>("claimDetailType")
                } else {
                    throw UnsupportedOperationException(ClaimDetailType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__claimDetailType == null) {
                    throw IllegalArgumentException("Argument \"claimDetailType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"claimDetailType\" is missing and does not have an android:defaultValue")
            }
            return AddDetailsFragmentArgs(__claimDetailType)
        }
    }
}
