/*
 * Holds the four arguments of the add-email screen and rebuilds them from a Bundle or a
 * SavedStateHandle. Only connectionSource is required. A missing successSource or email becomes an
 * empty string, and a missing openVariableOnboarding becomes DONT_OPEN. In both readers, a key
 * that is present but holds null is rejected with IllegalArgumentException, so defaults apply only
 * when a key is absent. equals, hashCode and toString cover all four fields.
 */
package com.soltezo.app.ui.emailConnection.addEmail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import java.io.Serializable

/**
 * The constructor order is connectionSource, openVariableOnboarding, successSource, email, which
 * differs from the order the readers look keys up. successSource and email are both String, so
 * swapping them at a call site still compiles but silently mixes the values.
 */
class AddEmailFragmentArgs(
    val connectionSource: ConnectionSource,
    val openVariableOnboarding: OpenVariableOnboardingOption,
    val successSource: String,
    val email: String,
) : NavArgs {

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddEmailFragmentArgs {
            // The class loader is set first so that the custom-typed values under connectionSource
            // and openVariableOnboarding resolve to app classes when the Bundle is unmarshalled.
            bundle.setClassLoader(AddEmailFragmentArgs::class.java.classLoader)
            val __connectionSource : ConnectionSource?
            if (bundle.containsKey("connectionSource")) {
                if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                    // A value of another type under this key throws ClassCastException. A null
                    // survives the cast and hits the check below.
                    __connectionSource = bundle.get("connectionSource") as
                            ConnectionSource?
                } else {
                    throw UnsupportedOperationException(ConnectionSource::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__connectionSource == null) {
                    throw IllegalArgumentException("Argument \"connectionSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"connectionSource\" is missing and does not have an android:defaultValue")
            }
            val __successSource : String?
            if (bundle.containsKey("successSource")) {
                // getString yields null for a stored null or a non-String value, and both cases
                // end in the exception. Only a missing key falls back to the empty string.
                __successSource = bundle.getString("successSource")
                if (__successSource == null) {
                    throw IllegalArgumentException("Argument \"successSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                __successSource = ""
            }
            val __openVariableOnboarding : OpenVariableOnboardingOption?
            if (bundle.containsKey("openVariableOnboarding")) {
                // This is the same Parcelable or Serializable gate used for connectionSource. An
                // enum OpenVariableOnboardingOption passes it through Serializable.
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java) ||
                    Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    __openVariableOnboarding = bundle.get("openVariableOnboarding") as
                            OpenVariableOnboardingOption?
                } else {
                    throw UnsupportedOperationException(OpenVariableOnboardingOption::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__openVariableOnboarding == null) {
                    throw IllegalArgumentException("Argument \"openVariableOnboarding\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key gives DONT_OPEN. For example, a Bundle holding only
                // connectionSource yields (connectionSource, DONT_OPEN, successSource "", email
                // "").
                __openVariableOnboarding = OpenVariableOnboardingOption.DONT_OPEN
            }
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                __email = ""
            }
            // Values are passed in constructor order, not the order they were read above. Keep
            // openVariableOnboarding before successSource when editing this call.
            return AddEmailFragmentArgs(__connectionSource, __openVariableOnboarding, __successSource, __email)
        }

        /**
         * Mirrors fromBundle key by key and default by default, so both paths give equal instances
         * for the same stored values. They differ only in the wording of the null messages, which
         * here lack a trailing period.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddEmailFragmentArgs {
            val __connectionSource : ConnectionSource?
            if (savedStateHandle.contains("connectionSource")) {
                if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                    __connectionSource = savedStateHandle.get<ConnectionSource?>("connectionSource")
                } else {
                    throw UnsupportedOperationException(ConnectionSource::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__connectionSource == null) {
                    throw IllegalArgumentException("Argument \"connectionSource\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"connectionSource\" is missing and does not have an android:defaultValue")
            }
            val __successSource : String?
            if (savedStateHandle.contains("successSource")) {
                __successSource = savedStateHandle.get<String?>("successSource")
                if (__successSource == null) {
                    throw IllegalArgumentException("Argument \"successSource\" is marked as non-null but was passed a null value")
                }
            } else {
                __successSource = ""
            }
            val __openVariableOnboarding : OpenVariableOnboardingOption?
            if (savedStateHandle.contains("openVariableOnboarding")) {
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java) ||
                    Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    __openVariableOnboarding = savedStateHandle.get<OpenVariableOnboardingOption?>("openVariableOnboarding")
                } else {
                    throw UnsupportedOperationException(OpenVariableOnboardingOption::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__openVariableOnboarding == null) {
                    throw IllegalArgumentException("Argument \"openVariableOnboarding\" is marked as non-null but was passed a null value")
                }
            } else {
                __openVariableOnboarding = OpenVariableOnboardingOption.DONT_OPEN
            }
            val __email : String?
            if (savedStateHandle.contains("email")) {
                __email = savedStateHandle.get<String?>("email")
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
                }
            } else {
                __email = ""
            }
            return AddEmailFragmentArgs(__connectionSource, __openVariableOnboarding, __successSource,
                    __email)
        }
    }
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is AddEmailFragmentArgs) {
          return false
        }
        // These comparisons cover the same four fields that hashCode below folds together.
        if (connectionSource != other.connectionSource) {
          return false
        }
        if (successSource != other.successSource) {
          return false
        }
        if (openVariableOnboarding != other.openVariableOnboarding) {
          return false
        }
        if (email != other.email) {
          return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // With field hashes c, s, o and e in the order below, the result is ((c * 31 + s) * 31 +
        // o) * 31 + e. That equals c * 29791 + s * 961 + o * 31 + e, wrapping on Int overflow.
        var result = connectionSource.hashCode()
        result = 31 * result + successSource.hashCode()
        result = 31 * result + openVariableOnboarding.hashCode()
        result = 31 * result + email.hashCode()
        return result
    }

    public override fun toString(): String {
        return "AddEmailFragmentArgs(" + "connectionSource=" + connectionSource + ", " +
                "successSource=" + successSource + ", " +
                "openVariableOnboarding=" + openVariableOnboarding + ", " + "email=" + email + ")"
    }
}
