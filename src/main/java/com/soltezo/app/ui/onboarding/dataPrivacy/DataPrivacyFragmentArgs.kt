/*
 * Rebuilds the data-privacy screen's two navigation arguments from either a Bundle or a
 * SavedStateHandle, with the same defaults and null checks in both paths. An absent email stays
 * null, and an absent openVariableOnboarding falls back to DONT_OPEN. A key that is present but
 * holds null for the non-null option throws IllegalArgumentException. Both factories end in the
 * data class constructor, so callers get the same result from either source.
 */
package com.soltezo.app.ui.onboarding.dataPrivacy

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import java.io.Serializable

data class DataPrivacyFragmentArgs(
    val email: String? = null,
    val openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DataPrivacyFragmentArgs {
            var __email: String? = null
            var __openVariableOnboarding: OpenVariableOnboardingOption
            // Sets the bundle's class loader to this class's loader before any read, so a stored
            // option value is resolved with that loader.
            bundle.classLoader = DataPrivacyFragmentArgs::class.java.classLoader
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
            }
            if (bundle.containsKey("openVariableOnboarding")) {
                // Before reading, rejects with UnsupportedOperationException any option type that
                // implements neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java) &&
                    !Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)
                ) {
                    throw UnsupportedOperationException(OpenVariableOnboardingOption::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The elvis turns a stored null into IllegalArgumentException instead of building
                // args with a null non-null field; a value of another type fails the cast instead.
                __openVariableOnboarding =
                    bundle.get("openVariableOnboarding") as OpenVariableOnboardingOption?
                        ?: throw IllegalArgumentException("Argument \"openVariableOnboarding\" is marked as non-null but was passed a null value.")
            } else {
                __openVariableOnboarding = OpenVariableOnboardingOption.DONT_OPEN
            }
            return DataPrivacyFragmentArgs(__email, __openVariableOnboarding)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DataPrivacyFragmentArgs {
            val __email : String?
            if (savedStateHandle.contains("email")) {
                // The typed get leaves a stored null as null, matching the Bundle path where email
                // is nullable.
                __email = savedStateHandle["email"]
            } else {
                __email = null
            }
            val __openVariableOnboarding : OpenVariableOnboardingOption?
            if (savedStateHandle.contains("openVariableOnboarding")) {
                if (!Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java) &&
                    !Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)
                ) {
                    throw UnsupportedOperationException(OpenVariableOnboardingOption::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                __openVariableOnboarding = savedStateHandle["openVariableOnboarding"]
                // Same null rejection as fromBundle, written as an explicit check because the
                // local is declared nullable.
                if (__openVariableOnboarding == null) {
                    throw IllegalArgumentException("Argument \"openVariableOnboarding\" is marked as non-null but was passed a null value")
                }
            } else {
                __openVariableOnboarding = OpenVariableOnboardingOption.DONT_OPEN
            }
            return DataPrivacyFragmentArgs(__email, __openVariableOnboarding)
        }
    }
}
