/*
 * Holds the six arguments of the verify-email screen and rebuilds them from either a Bundle or a
 * SavedStateHandle. Both factory methods read the same keys in the same order under the same
 * rules. connectionSource is required and non-null. The four strings fall back to an empty string
 * when their key is absent, and the onboarding option falls back to DONT_OPEN. A key that is
 * present but holds null is rejected with IllegalArgumentException rather than replaced by the
 * default. The Bundle path also sets a class loader before reading.
 */
package com.soltezo.app.ui.emailConnection

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import java.io.Serializable

/**
 * The constructor is public, so instances can also be built directly, bypassing the key checks of
 * the factory methods.
 */
public data class VerifyEmailFragmentArgs(
    public val connectionSource: ConnectionSource,
    public val email: String,
    public val deeplinkVerificationCode: String,
    public val deeplinkEmailId: String,
    public val successSource: String,
    public val openVariableOnboarding: OpenVariableOnboardingOption
) : NavArgs {

    public companion object {
        /**
         * JvmStatic lets Java callers write VerifyEmailFragmentArgs.fromBundle without going
         * through Companion.
         */
        @JvmStatic
        public fun fromBundle(bundle: Bundle): VerifyEmailFragmentArgs {
            // Using the class loader that loaded this class lets the Bundle unmarshal app-defined
            // Parcelable or Serializable values. Without it, reading such a value from a Bundle
            // that arrived through a parcel can fail to find the class.
            bundle.setClassLoader(VerifyEmailFragmentArgs::class.java.classLoader)
            val __connectionSource : ConnectionSource?
            if (bundle.containsKey("connectionSource")) {
                // The test looks at the declared class, not the stored value, so for a given type
                // it always passes or always throws, whatever the Bundle holds. An enum type
                // passes because every Java enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                    // A value of another class stored under this key makes this cast throw
                    // ClassCastException, not the IllegalArgumentException used for null.
                    __connectionSource = bundle.get("connectionSource") as ConnectionSource?
                } else {
                    throw UnsupportedOperationException(ConnectionSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Reached when the key exists but maps to null; that case is rejected, not treated
                // as missing.
                if (__connectionSource == null) {
                    throw IllegalArgumentException(
                            "Argument \"connectionSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                // connectionSource is the only argument with no fallback, so a Bundle lacking this
                // key can never produce an instance.
                throw IllegalArgumentException("Required argument \"connectionSource\" is missing and does not have an android:defaultValue")
            }
            val __email : String?
            if (bundle.containsKey("email")) {
                // getString returns null both for a stored null and for a non-String value under
                // the key, so either case ends in the exception below.
                __email = bundle.getString("email")
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                // For example, a Bundle holding only connectionSource yields email,
                // deeplinkVerificationCode, deeplinkEmailId and successSource all equal to "", and
                // openVariableOnboarding DONT_OPEN.
                __email = ""
            }
            val __deeplinkVerificationCode : String?
            if (bundle.containsKey("deeplinkVerificationCode")) {
                __deeplinkVerificationCode = bundle.getString("deeplinkVerificationCode")
                if (__deeplinkVerificationCode == null) {
                    throw IllegalArgumentException("Argument \"deeplinkVerificationCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                __deeplinkVerificationCode = ""
            }
            val __deeplinkEmailId : String?
            if (bundle.containsKey("deeplinkEmailId")) {
                __deeplinkEmailId = bundle.getString("deeplinkEmailId")
                if (__deeplinkEmailId == null) {
                    throw IllegalArgumentException("Argument \"deeplinkEmailId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __deeplinkEmailId = ""
            }
            val __successSource : String?
            if (bundle.containsKey("successSource")) {
                __successSource = bundle.getString("successSource")
                if (__successSource == null) {
                    throw IllegalArgumentException("Argument \"successSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                __successSource = ""
            }
            val __openVariableOnboarding : OpenVariableOnboardingOption?
            if (bundle.containsKey("openVariableOnboarding")) {
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)
                        || Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    __openVariableOnboarding =
                            bundle.get("openVariableOnboarding") as OpenVariableOnboardingOption?
                } else {
                    throw UnsupportedOperationException(OpenVariableOnboardingOption::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__openVariableOnboarding == null) {
                    throw IllegalArgumentException(
                            "Argument \"openVariableOnboarding\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Same default that ProviderWalkthroughViewModel starts its own option with.
                __openVariableOnboarding = OpenVariableOnboardingOption.DONT_OPEN
            }
            // Arguments are passed by position. Four of them are Strings, so reordering the
            // constructor's parameters would swap them without any compile error.
            return VerifyEmailFragmentArgs(__connectionSource, __email, __deeplinkVerificationCode,
                    __deeplinkEmailId, __successSource, __openVariableOnboarding)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VerifyEmailFragmentArgs {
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
                    throw IllegalArgumentException(
                            "Argument \"connectionSource\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"connectionSource\" is missing and does not have an android:defaultValue")
            }
            val __email : String?
            if (savedStateHandle.contains("email")) {
                __email = savedStateHandle.get<String?>("email")
                if (__email == null) {
                    throw IllegalArgumentException(
                            "Argument \"email\" is marked as non-null but was passed a null value")
                }
            } else {
                __email = ""
            }
            val __deeplinkVerificationCode : String?
            if (savedStateHandle.contains("deeplinkVerificationCode")) {
                __deeplinkVerificationCode =
                        savedStateHandle.get<String?>("deeplinkVerificationCode")
                if (__deeplinkVerificationCode == null) {
                    throw IllegalArgumentException(
                            "Argument \"deeplinkVerificationCode\" is marked as non-null but was passed a null value")
                }
            } else {
                __deeplinkVerificationCode = ""
            }
            val __deeplinkEmailId : String?
            if (savedStateHandle.contains("deeplinkEmailId")) {
                __deeplinkEmailId = savedStateHandle.get<String?>("deeplinkEmailId")
                if (__deeplinkEmailId == null) {
                    throw IllegalArgumentException(
                            "Argument \"deeplinkEmailId\" is marked as non-null but was passed a null value")
                }
            } else {
                __deeplinkEmailId = ""
            }
            val __successSource : String?
            if (savedStateHandle.contains("successSource")) {
                __successSource = savedStateHandle.get<String?>("successSource")
                if (__successSource == null) {
                    throw IllegalArgumentException(
                            "Argument \"successSource\" is marked as non-null but was passed a null value")
                }
            } else {
                __successSource = ""
            }
            val __openVariableOnboarding : OpenVariableOnboardingOption?
            if (savedStateHandle.contains("openVariableOnboarding")) {
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)
                        || Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    __openVariableOnboarding =
                            savedStateHandle.get<OpenVariableOnboardingOption?>("openVariableOnboarding")
                } else {
                    throw UnsupportedOperationException(OpenVariableOnboardingOption::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__openVariableOnboarding == null) {
                    throw IllegalArgumentException(
                            "Argument \"openVariableOnboarding\" is marked as non-null but was passed a null value")
                }
            } else {
                __openVariableOnboarding = OpenVariableOnboardingOption.DONT_OPEN
            }
            // Both factories end in the same constructor call, so a field added to this class must
            // be read in each of them.
            return VerifyEmailFragmentArgs(__connectionSource, __email, __deeplinkVerificationCode,
                    __deeplinkEmailId, __successSource, __openVariableOnboarding)
        }
    }
}
