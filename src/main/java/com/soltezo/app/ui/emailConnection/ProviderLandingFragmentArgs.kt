/*
 * Rebuilds a provider landing screen's navigation arguments from either a Bundle or a
 * SavedStateHandle, with both readers applying the same rules. Two arguments are required, and two
 * fall back to defaults when their key is absent. Arguments are read in declaration order and the
 * first problem found throws. So a source missing both required keys reports only
 * connectionSource. The type checks run against fixed classes, so they pass or fail the same way
 * on every call.
 */
package com.soltezo.app.ui.emailConnection

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.core.repositories.model.ProviderConnectionInfo
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import java.io.Serializable

/**
 * successSource defaults to an empty string and openVariableOnboarding defaults to DONT_OPEN, the
 * same fallbacks both readers use when a key is absent.
 */
data class ProviderLandingFragmentArgs(
    val connectionSource: ConnectionSource,
    val providerConnectionInfo: ProviderConnectionInfo,
    val successSource: String = "",
    val openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProviderLandingFragmentArgs {
            // Pointing the bundle at this class's loader lets it unmarshal the app's own
            // Parcelable or Serializable values when they are read below.
            bundle.classLoader = ProviderLandingFragmentArgs::class.java.classLoader
            val __connectionSource : ConnectionSource?
            if (bundle.containsKey("connectionSource")) {
                // Java enums are always Serializable, so an enum type passes this check; a type
                // that is neither Parcelable nor Serializable throws UnsupportedOperationException
                // before anything is read.
                if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                    __connectionSource = bundle.get("connectionSource") as ConnectionSource?
                } else {
                    throw UnsupportedOperationException(ConnectionSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected just like a missing key,
                // because the property is non-null.
                if (__connectionSource == null) {
                    throw IllegalArgumentException("Argument \"connectionSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                // connectionSource has no fallback, so a bundle without this key cannot produce
                // args at all.
                throw IllegalArgumentException("Required argument \"connectionSource\" is missing and does not have an android:defaultValue")
            }
            val __providerConnectionInfo : ProviderConnectionInfo?
            if (bundle.containsKey("providerConnectionInfo")) {
                if (Parcelable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)) {
                    __providerConnectionInfo =
                            bundle.get("providerConnectionInfo") as ProviderConnectionInfo?
                } else {
                    throw UnsupportedOperationException(ProviderConnectionInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__providerConnectionInfo == null) {
                    throw IllegalArgumentException("Argument \"providerConnectionInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Like connectionSource, providerConnectionInfo is required; its null and missing
                // cases throw IllegalArgumentException with their own messages.
                throw IllegalArgumentException("Required argument \"providerConnectionInfo\" is missing and does not have an android:defaultValue")
            }
            // successSource is optional: an absent key gives "", while a present key holding null
            // throws.
            val __successSource : String?
            if (bundle.containsKey("successSource")) {
                // getString returns null both for a stored null and for a value that is not a
                // String, so either case reaches the null check below.
                __successSource = bundle.getString("successSource")
                if (__successSource == null) {
                    throw IllegalArgumentException("Argument \"successSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                __successSource = ""
            }
            val __openVariableOnboarding : OpenVariableOnboardingOption?
            if (bundle.containsKey("openVariableOnboarding")) {
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java) ||
                        Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    __openVariableOnboarding =
                            bundle.get("openVariableOnboarding") as OpenVariableOnboardingOption?
                } else {
                    throw UnsupportedOperationException(OpenVariableOnboardingOption::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // An explicit null is still an error even though the argument has a default; only
                // a missing key selects DONT_OPEN.
                if (__openVariableOnboarding == null) {
                    throw IllegalArgumentException("Argument \"openVariableOnboarding\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Example: a bundle holding only connectionSource and providerConnectionInfo
                // yields successSource "" and openVariableOnboarding DONT_OPEN.
                __openVariableOnboarding = OpenVariableOnboardingOption.DONT_OPEN
            }
            // Reaching here means every local was assigned a non-null value, so Kotlin smart-casts
            // them to the constructor's non-null parameters.
            return ProviderLandingFragmentArgs(__connectionSource, __providerConnectionInfo,
                    __successSource, __openVariableOnboarding)
        }

        /**
         * Applies the same checks, defaults and order as fromBundle, but reads from a
         * SavedStateHandle. No class loader step is taken here, and the null error messages lack
         * the trailing period.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProviderLandingFragmentArgs {
            val __connectionSource : ConnectionSource?
            if (savedStateHandle.contains("connectionSource")) {
                if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                    __connectionSource = savedStateHandle.get<ConnectionSource?>("connectionSource")
                } else {
                    throw UnsupportedOperationException(ConnectionSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__connectionSource == null) {
                    throw IllegalArgumentException("Argument \"connectionSource\" is marked as non-null but was passed a null value")
                }
            } else {
                // Checking contains before reading keeps a missing key separate from a stored
                // null, so each gets its own error message.
                throw IllegalArgumentException("Required argument \"connectionSource\" is missing and does not have an android:defaultValue")
            }
            val __providerConnectionInfo : ProviderConnectionInfo?
            if (savedStateHandle.contains("providerConnectionInfo")) {
                if (Parcelable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)) {
                    __providerConnectionInfo =
                            savedStateHandle.get<ProviderConnectionInfo?>("providerConnectionInfo")
                } else {
                    throw UnsupportedOperationException(ProviderConnectionInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__providerConnectionInfo == null) {
                    throw IllegalArgumentException("Argument \"providerConnectionInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"providerConnectionInfo\" is missing and does not have an android:defaultValue")
            }
            val __successSource : String?
            if (savedStateHandle.contains("successSource")) {
                // Indexing the handle reads the stored value as the declared String? type; a
                // stored null throws, as it does in fromBundle.
                __successSource = savedStateHandle["successSource"]
                if (__successSource == null) {
                    throw IllegalArgumentException("Argument \"successSource\" is marked as non-null but was passed a null value")
                }
            } else {
                // An absent key falls back to the empty string, matching the constructor default.
                __successSource = ""
            }
            val __openVariableOnboarding : OpenVariableOnboardingOption?
            if (savedStateHandle.contains("openVariableOnboarding")) {
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java) ||
                        Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    __openVariableOnboarding =
                            savedStateHandle.get<OpenVariableOnboardingOption?>("openVariableOnboarding")
                } else {
                    throw UnsupportedOperationException(OpenVariableOnboardingOption::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__openVariableOnboarding == null) {
                    throw IllegalArgumentException("Argument \"openVariableOnboarding\" is marked as non-null but was passed a null value")
                }
            } else {
                // An absent key selects DONT_OPEN, the same default the constructor and fromBundle
                // use.
                __openVariableOnboarding = OpenVariableOnboardingOption.DONT_OPEN
            }
            // Both readers pass the same four values in the same order, so equal inputs from
            // either source give equal data class instances.
            return ProviderLandingFragmentArgs(__connectionSource, __providerConnectionInfo,
                    __successSource, __openVariableOnboarding)
        }
    }
}
