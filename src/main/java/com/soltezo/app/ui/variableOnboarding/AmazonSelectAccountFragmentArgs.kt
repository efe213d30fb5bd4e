/*
 * Reads the two navigation arguments of the account selection screen into an immutable value, from
 * either a SavedStateHandle or a Bundle. Both paths follow the same rules. A missing key yields
 * the default (UNKNOWN or DONT_OPEN). A key that is present but holds null throws
 * IllegalArgumentException. A declared type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException. The Bundle path also sets the class loader before reading
 * anything.
 */
package com.soltezo.app.ui.variableOnboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import java.io.Serializable

/**
 * The defaults match the values used when a key is absent, so building this directly and restoring
 * it from an empty source give equal results.
 */
data class AmazonSelectAccountFragmentArgs(
    val openedFrom: CustomOpenedFromValues = CustomOpenedFromValues.UNKNOWN,
    val openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AmazonSelectAccountFragmentArgs {
            // This is nullable so the raw lookup can be checked. Every branch either assigns a
            // non-null value or throws, so it reaches the constructor as non-null.
            val __openedFrom: CustomOpenedFromValues?
            if (savedStateHandle.contains("openedFrom")) {
                // This checks the declared type, not the stored value, so it gives the same answer
                // on every call: either every lookup of this key proceeds or every one throws.
                if (Parcelable::class.java.isAssignableFrom(CustomOpenedFromValues::class.java) ||
                    Serializable::class.java.isAssignableFrom(CustomOpenedFromValues::class.java)
                ) {
                    __openedFrom = savedStateHandle["openedFrom"]
                    // A present key holding null is treated as an error, not as absent. For
                    // example, a handle containing openedFrom = null throws, while a handle
                    // without the key yields UNKNOWN.
                    if (__openedFrom == null) {
                        throw IllegalArgumentException(
                            "Argument \"openedFrom\" is marked as non-null but was passed a null value",
                        )
                    }
                } else {
                    throw UnsupportedOperationException(CustomOpenedFromValues::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __openedFrom = CustomOpenedFromValues.UNKNOWN
            }
            // This follows the same rules as openedFrom, falling back to DONT_OPEN when the key is
            // absent.
            val __openVariableOnboarding: OpenVariableOnboardingOption?
            if (savedStateHandle.contains("openVariableOnboarding")) {
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java) ||
                    Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)
                ) {
                    __openVariableOnboarding = savedStateHandle["openVariableOnboarding"]
                    if (__openVariableOnboarding == null) {
                        throw IllegalArgumentException(
                            "Argument \"openVariableOnboarding\" is marked as non-null but was passed a null value",
                        )
                    }
                } else {
                    throw UnsupportedOperationException(OpenVariableOnboardingOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __openVariableOnboarding = OpenVariableOnboardingOption.DONT_OPEN
            }
            return AmazonSelectAccountFragmentArgs(__openedFrom, __openVariableOnboarding)
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): AmazonSelectAccountFragmentArgs {
            // Set before any get, so stored Parcelable values of the app's own types are
            // unmarshalled with the app's class loader.
            bundle.classLoader = AmazonSelectAccountFragmentArgs::class.java.classLoader
            val __openedFrom: CustomOpenedFromValues?
            if (bundle.containsKey("openedFrom")) {
                if (Parcelable::class.java.isAssignableFrom(CustomOpenedFromValues::class.java) ||
                    Serializable::class.java.isAssignableFrom(CustomOpenedFromValues::class.java)
                ) {
                    // Casting to the nullable type lets a stored null through to the check below,
                    // while a stored value of another type throws ClassCastException here.
                    __openedFrom = bundle.get("openedFrom") as CustomOpenedFromValues?
                    if (__openedFrom == null) {
                        throw IllegalArgumentException(
                            "Argument \"openedFrom\" is marked as non-null but was passed a null value.",
                        )
                    }
                } else {
                    throw UnsupportedOperationException(CustomOpenedFromValues::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __openedFrom = CustomOpenedFromValues.UNKNOWN
            }
            val __openVariableOnboarding: OpenVariableOnboardingOption?
            if (bundle.containsKey("openVariableOnboarding")) {
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java) ||
                    Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)
                ) {
                    __openVariableOnboarding = bundle.get("openVariableOnboarding") as OpenVariableOnboardingOption?
                    if (__openVariableOnboarding == null) {
                        throw IllegalArgumentException(
                            "Argument \"openVariableOnboarding\" is marked as non-null but was passed a null value.",
                        )
                    }
                } else {
                    throw UnsupportedOperationException(OpenVariableOnboardingOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __openVariableOnboarding = OpenVariableOnboardingOption.DONT_OPEN
            }
            // Both fields have been checked or defaulted by this point, so construction cannot
            // fail.
            return AmazonSelectAccountFragmentArgs(__openedFrom, __openVariableOnboarding)
        }
    }
}
