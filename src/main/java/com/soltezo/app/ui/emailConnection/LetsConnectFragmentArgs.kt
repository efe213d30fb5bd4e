/*
 * Rebuilds the four navigation arguments of the lets-connect screen from either a Bundle or a
 * SavedStateHandle, and both factories apply the same rules. connectionSource and
 * providerConnectionInfo are required: a missing key or a stored null throws
 * IllegalArgumentException. successSource falls back to an empty string and openVariableOnboarding
 * falls back to DONT_OPEN when their keys are absent, but a stored null still throws. Each
 * non-String type is checked by reflection for Parcelable or Serializable before it is read, and a
 * type that is neither throws UnsupportedOperationException.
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
 * Immutable holder for the parsed arguments; implementing NavArgs lets navigation code treat it as
 * this destination's argument type.
 */
data class LetsConnectFragmentArgs(
    val connectionSource: ConnectionSource,
    val providerConnectionInfo: ProviderConnectionInfo,
    val successSource: String,
    val openVariableOnboarding: OpenVariableOnboardingOption
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LetsConnectFragmentArgs {
            // Sets the class loader before reading so app-defined Parcelable values can be
            // unmarshalled; without it, reading a custom Parcelable from a bundle restored from a
            // parcel can fail to find the class.
            bundle.setClassLoader(LetsConnectFragmentArgs::class.java.classLoader)
            val __connectionSource : ConnectionSource?
            if (bundle.containsKey("connectionSource")) {
                // The check runs against the declared class, not the stored value, so its result
                // is fixed per type; a Kotlin enum passes through the Serializable test because
                // Java enums are Serializable.
                if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                    // Bundle.get returns the raw stored object, and this cast fails with
                    // ClassCastException if the key holds an object of another type.
                    __connectionSource = bundle.get("connectionSource") as ConnectionSource?
                } else {
                    throw UnsupportedOperationException(ConnectionSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // so the two cases give different messages.
                if (__connectionSource == null) {
                    throw IllegalArgumentException("Argument \"connectionSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"connectionSource\" is missing and does not have an android:defaultValue")
            }
            val __providerConnectionInfo : ProviderConnectionInfo?
            if (bundle.containsKey("providerConnectionInfo")) {
                if (Parcelable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)) {
                    __providerConnectionInfo = bundle.get("providerConnectionInfo") as ProviderConnectionInfo?
                } else {
                    throw UnsupportedOperationException(ProviderConnectionInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__providerConnectionInfo == null) {
                    throw IllegalArgumentException("Argument \"providerConnectionInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"providerConnectionInfo\" is missing and does not have an android:defaultValue")
            }
            val __successSource : String?
            if (bundle.containsKey("successSource")) {
                // getString returns null both for a stored null and for a non-String value under
                // this key, so either case ends in the exception below.
                __successSource = bundle.getString("successSource")
                if (__successSource == null) {
                    throw IllegalArgumentException("Argument \"successSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                // successSource is optional: when the key is absent, an empty string is used
                // instead of throwing.
                __successSource = ""
            }
            val __openVariableOnboarding : OpenVariableOnboardingOption?
            if (bundle.containsKey("openVariableOnboarding")) {
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java) ||
                        Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    __openVariableOnboarding = bundle.get("openVariableOnboarding") as OpenVariableOnboardingOption?
                } else {
                    throw UnsupportedOperationException(OpenVariableOnboardingOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__openVariableOnboarding == null) {
                    throw IllegalArgumentException("Argument \"openVariableOnboarding\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Example: a bundle holding only connectionSource and providerConnectionInfo
                // yields successSource as an empty string and openVariableOnboarding as DONT_OPEN.
                __openVariableOnboarding = OpenVariableOnboardingOption.DONT_OPEN
            }
            // Argument order matches the primary constructor: connectionSource,
            // providerConnectionInfo, successSource, openVariableOnboarding.
            return LetsConnectFragmentArgs(__connectionSource, __providerConnectionInfo, __successSource, __openVariableOnboarding)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LetsConnectFragmentArgs {
            val __connectionSource : ConnectionSource?
            if (savedStateHandle.contains("connectionSource")) {
                if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                    // The typed get returns null when the key holds null, which the check below
                    // turns into an IllegalArgumentException.
                    __connectionSource = savedStateHandle.get<ConnectionSource?>("connectionSource")
                } else {
                    throw UnsupportedOperationException(ConnectionSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__connectionSource == null) {
                    throw IllegalArgumentException("Argument \"connectionSource\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"connectionSource\" is missing and does not have an android:defaultValue")
            }
            val __providerConnectionInfo : ProviderConnectionInfo?
            if (savedStateHandle.contains("providerConnectionInfo")) {
                if (Parcelable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)) {
                    __providerConnectionInfo = savedStateHandle.get<ProviderConnectionInfo?>("providerConnectionInfo")
                } else {
                    throw UnsupportedOperationException(ProviderConnectionInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__providerConnectionInfo == null) {
                    throw IllegalArgumentException("Argument \"providerConnectionInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"providerConnectionInfo\" is missing and does not have an android:defaultValue")
            }
            val __successSource : String?
            if (savedStateHandle.contains("successSource")) {
                // The indexing form of get takes its type from the declared String? local.
                __successSource = savedStateHandle["successSource"]
                if (__successSource == null) {
                    throw IllegalArgumentException("Argument \"successSource\" is marked as non-null but was passed a null value")
                }
            } else {
                // The default matches fromBundle, so both entry points produce equal args for the
                // same absent key.
                __successSource = ""
            }
            val __openVariableOnboarding : OpenVariableOnboardingOption?
            if (savedStateHandle.contains("openVariableOnboarding")) {
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java) ||
                        Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    __openVariableOnboarding = savedStateHandle.get<OpenVariableOnboardingOption?>("openVariableOnboarding")
                } else {
                    throw UnsupportedOperationException(OpenVariableOnboardingOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__openVariableOnboarding == null) {
                    throw IllegalArgumentException("Argument \"openVariableOnboarding\" is marked as non-null but was passed a null value")
                }
            } else {
                // An absent key again falls back to DONT_OPEN, keeping the two factories
                // consistent.
                __openVariableOnboarding = OpenVariableOnboardingOption.DONT_OPEN
            }
            return LetsConnectFragmentArgs(__connectionSource, __providerConnectionInfo, __successSource, __openVariableOnboarding)
        }
    }
}
