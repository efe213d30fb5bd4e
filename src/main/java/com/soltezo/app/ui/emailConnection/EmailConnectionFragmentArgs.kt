/*
 * Holds the email connection screen's navigation arguments and rebuilds them from either a Bundle
 * or a SavedStateHandle. Both factories apply the same rules. A missing or null connectionSource
 * throws IllegalArgumentException. Each optional key falls back to its default only when the key
 * is absent. An optional key that is present but holds null also throws. Before an enum-typed
 * value is read, its class is checked at runtime to be Parcelable or Serializable.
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
 * The constructor defaults match the fallbacks in both factories, so a destination built directly
 * and one parsed from empty optional keys end up equal.
 */
data class EmailConnectionFragmentArgs(
    val connectionSource: ConnectionSource,
    val email: String = "",
    val deeplinkVerificationCode: String = "",
    val deeplinkEmailId: String = "",
    val successSource: String = "",
    val openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN,
) : NavArgs {
    companion object {
        /**
         * JvmStatic lets Java callers write EmailConnectionFragmentArgs.fromBundle(bundle) without
         * going through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailConnectionFragmentArgs {
            // The bundle may carry app-defined Parcelable/Serializable values.
            bundle.setClassLoader(EmailConnectionFragmentArgs::class.java.classLoader)
            // Checking containsKey first separates an absent key from a key stored with a null
            // value, and each case gets its own error message.
            if (!bundle.containsKey("connectionSource"))
                throw IllegalArgumentException("Required argument \"connectionSource\" is missing and does not have an android:defaultValue")
            // This is a reflective check on the declared class, not on the stored value. Any Java
            // or Kotlin enum passes it because every enum implements Serializable.
            if (!Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java) &&
                !Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)
            )
                throw UnsupportedOperationException("${ConnectionSource::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            // Bundle.get returns an untyped value that is cast to a nullable ConnectionSource. A
            // stored value of another type fails the cast with ClassCastException. A null value
            // falls through to the elvis operator and throws.
            val connectionSource =
                bundle.get("connectionSource") as ConnectionSource?
                    ?: throw IllegalArgumentException("Argument \"connectionSource\" is marked as non-null but was passed a null value.")
            val email: String
            // For example, a bundle with no email key yields an empty string. A bundle where
            // putString("email", null) was called throws instead of defaulting.
            if (bundle.containsKey("email")) {
                email = bundle.getString("email")
                    ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                email = ""
            }
            val deeplinkVerificationCode: String
            if (bundle.containsKey("deeplinkVerificationCode")) {
                deeplinkVerificationCode = bundle.getString("deeplinkVerificationCode")
                    ?: throw IllegalArgumentException("Argument \"deeplinkVerificationCode\" is marked as non-null but was passed a null value.")
            } else {
                deeplinkVerificationCode = ""
            }
            val deeplinkEmailId: String
            if (bundle.containsKey("deeplinkEmailId")) {
                deeplinkEmailId = bundle.getString("deeplinkEmailId")
                    ?: throw IllegalArgumentException("Argument \"deeplinkEmailId\" is marked as non-null but was passed a null value.")
            } else {
                deeplinkEmailId = ""
            }
            val successSource: String
            if (bundle.containsKey("successSource")) {
                successSource = bundle.getString("successSource")
                    ?: throw IllegalArgumentException("Argument \"successSource\" is marked as non-null but was passed a null value.")
            } else {
                successSource = ""
            }
            val openVariableOnboarding: OpenVariableOnboardingOption
            if (bundle.containsKey("openVariableOnboarding")) {
                // Unlike connectionSource, this type check runs only when the key exists. A bundle
                // without openVariableOnboarding never reaches it and gets DONT_OPEN.
                if (!Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java) &&
                    !Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)
                )
                    throw UnsupportedOperationException("${OpenVariableOnboardingOption::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                openVariableOnboarding =
                    bundle.get("openVariableOnboarding") as OpenVariableOnboardingOption?
                        ?: throw IllegalArgumentException("Argument \"openVariableOnboarding\" is marked as non-null but was passed a null value.")
            } else {
                openVariableOnboarding = OpenVariableOnboardingOption.DONT_OPEN
            }
            // Arguments are passed in the constructor's declared order, so a new constructor
            // parameter must be added both here and in fromSavedStateHandle.
            return EmailConnectionFragmentArgs(connectionSource, email, deeplinkVerificationCode, deeplinkEmailId, successSource, openVariableOnboarding)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailConnectionFragmentArgs {
            // Declared before the presence and type checks and assigned only after both pass, so
            // every path either assigns it once or throws.
            val connectionSource: ConnectionSource
            if (!savedStateHandle.contains("connectionSource"))
                throw IllegalArgumentException("Required argument \"connectionSource\" is missing and does not have an android:defaultValue")
            if (!Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java) &&
                !Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)
            )
                throw UnsupportedOperationException("${ConnectionSource::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            // The getter's type argument is inferred as a nullable ConnectionSource, which lets
            // the elvis operator turn a stored null into IllegalArgumentException.
            connectionSource =
                savedStateHandle["connectionSource"]
                    ?: throw IllegalArgumentException("Argument \"connectionSource\" is marked as non-null but was passed a null value")
            val email: String
            // The branches are written in the opposite order to fromBundle, but the outcome is the
            // same: an absent key gives an empty string, and a stored null throws.
            if (!savedStateHandle.contains("email")) {
                email = ""
            } else {
                email =
                    savedStateHandle["email"]
                        ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
            }
            val deeplinkVerificationCode: String
            if (!savedStateHandle.contains("deeplinkVerificationCode")) {
                deeplinkVerificationCode = ""
            } else {
                deeplinkVerificationCode =
                    savedStateHandle["deeplinkVerificationCode"]
                        ?: throw IllegalArgumentException("Argument \"deeplinkVerificationCode\" is marked as non-null but was passed a null value")
            }
            val deeplinkEmailId: String
            if (!savedStateHandle.contains("deeplinkEmailId")) {
                deeplinkEmailId = ""
            } else {
                deeplinkEmailId =
                    savedStateHandle["deeplinkEmailId"]
                        ?: throw IllegalArgumentException("Argument \"deeplinkEmailId\" is marked as non-null but was passed a null value")
            }
            val successSource: String
            if (!savedStateHandle.contains("successSource")) {
                successSource = ""
            } else {
                successSource =
                    savedStateHandle["successSource"]
                        ?: throw IllegalArgumentException("Argument \"successSource\" is marked as non-null but was passed a null value")
            }
            val openVariableOnboarding: OpenVariableOnboardingOption
            // An absent key yields DONT_OPEN, the same default as the constructor, and skips the
            // type check below.
            if (!savedStateHandle.contains("openVariableOnboarding")) {
                openVariableOnboarding = OpenVariableOnboardingOption.DONT_OPEN
            } else {
                // The same class-level check as in fromBundle. It only runs once the key is known
                // to be present.
                if (!Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java) &&
                    !Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)
                )
                    throw UnsupportedOperationException("${OpenVariableOnboardingOption::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                openVariableOnboarding =
                    savedStateHandle["openVariableOnboarding"]
                        ?: throw IllegalArgumentException("Argument \"openVariableOnboarding\" is marked as non-null but was passed a null value")
            }
            // Builds the same data class as fromBundle, so arguments restored from saved state
            // compare equal to ones parsed from the original Bundle.
            return EmailConnectionFragmentArgs(connectionSource, email, deeplinkVerificationCode, deeplinkEmailId, successSource, openVariableOnboarding)
        }
    }
}
