/*
 * Rebuilds the provider picker screen's navigation arguments from either a Bundle or a
 * SavedStateHandle, with the same rules on both paths. connectionSource and email must be present
 * and non-null. When absent, successSource falls back to an empty string and
 * openVariableOnboarding to DONT_OPEN. A key that is present but holds null raises
 * IllegalArgumentException. The resulting immutable holder has value equality, hashing and a
 * readable string over its four fields.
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
 * Immutable holder for the four arguments; it is a plain class rather than a data class, so
 * equality, hashing and toString are written out by hand below.
 */
class ProviderPickerFragmentArgs(
    val connectionSource: ConnectionSource,
    val openVariableOnboarding: OpenVariableOnboardingOption,
    val email: String,
    val successSource: String,
) : NavArgs {
    // Compared, hashed and printed in argument order: connectionSource, email, successSource, openVariableOnboarding.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut so that comparing an instance with itself skips the field comparisons.
        if (this === other) {
            return true
        }
        // Null and every other type fail this check and count as unequal.
        if (other !is ProviderPickerFragmentArgs) {
            return false
        }
        if (connectionSource != other.connectionSource) {
            return false
        }
        if (email != other.email) {
            return false
        }
        if (successSource != other.successSource) {
            return false
        }
        return openVariableOnboarding == other.openVariableOnboarding
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold over the same four fields that equals compares, so
        // equal instances hash alike. With field hashes a, b, c and d the result is ((a*31 + b)*31
        // + c)*31 + d, and Int overflow wraps silently.
        var result = connectionSource.hashCode()
        result = result * 31 + email.hashCode()
        result = result * 31 + successSource.hashCode()
        return result * 31 + openVariableOnboarding.hashCode()
    }

    /**
     * Built from each field's own toString, so the email value appears in plain text in the
     * output.
     */
    override fun toString(): String =
        "ProviderPickerFragmentArgs(connectionSource=" + connectionSource +
            ", email=" + email +
            ", successSource=" + successSource +
            ", openVariableOnboarding=" + openVariableOnboarding + ")"

    companion object {
        /**
         * Creates from fragment arguments.
         *
         * @param bundle - the arguments passed to the fragment
         *
         * @return an instance of ProviderPickerFragmentArgs
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProviderPickerFragmentArgs {
            // Points the bundle at the app's class loader so that app-defined Parcelable or
            // Serializable values can be unmarshalled when they are read below.
            bundle.classLoader = ProviderPickerFragmentArgs::class.java.classLoader
            // Checked first, so a bundle missing both connectionSource and email reports
            // connectionSource.
            val __connectionSource: ConnectionSource?
            if (!bundle.containsKey("connectionSource")) {
                throw IllegalArgumentException(
                    "Required argument \"connectionSource\" is missing and does " +
                        "not have an android:defaultValue",
                )
            } else {
                // Tests the declared class, not the stored value; Java enums are Serializable, so
                // an enum type passes, and only a type that is neither reaches the
                // UnsupportedOperationException.
                __connectionSource = if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)
                ) {
                    // A key stored with a null value passes this nullable cast and is rejected
                    // just below, so a missing key and a null value produce different messages.
                    bundle.get("connectionSource") as ConnectionSource?
                } else {
                    throw UnsupportedOperationException(
                        ConnectionSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__connectionSource == null) {
                    throw IllegalArgumentException(
                        "Argument \"connectionSource\" is marked as non-null but was passed a null value.",
                    )
                }
            }
            if (!bundle.containsKey("email")) {
                throw IllegalArgumentException(
                    "Required argument \"email\" is missing and does " +
                        "not have an android:defaultValue",
                )
            } else {
                // getString returns null both for a stored null and for a non-String value under
                // this key, and either case raises here.
                val __email = bundle.getString("email") ?: throw IllegalArgumentException(
                    "Argument \"email\" is marked as non-null but was passed a null value.",
                )
                // Optional: an absent key yields an empty string, but a key present with null
                // still throws, so callers must omit the key rather than pass null.
                val successSource = if (bundle.containsKey("successSource")) {
                    bundle.getString("successSource") ?: throw IllegalArgumentException(
                        "Argument \"successSource\" is marked as non-null but was passed a null value.",
                    )
                } else {
                    ""
                }
                // Follows the same optional pattern: an absent key gives DONT_OPEN, and a key
                // present with null throws.
                val __openVariableOnboarding: OpenVariableOnboardingOption? =
                    if (bundle.containsKey("openVariableOnboarding")) {
                        if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java) ||
                            Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)
                        ) {
                            bundle.get("openVariableOnboarding") as OpenVariableOnboardingOption? ?: throw IllegalArgumentException(
                                "Argument \"openVariableOnboarding\" is marked as non-null but was passed a null value.",
                            )
                        } else {
                            throw UnsupportedOperationException(
                                OpenVariableOnboardingOption::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.",
                            )
                        }
                    } else {
                        OpenVariableOnboardingOption.DONT_OPEN
                    }
                // Each branch above either produces a non-null value or throws, so the !! cannot
                // fail. The constructor takes openVariableOnboarding second, before email.
                return ProviderPickerFragmentArgs(
                    __connectionSource,
                    __openVariableOnboarding!!,
                    __email,
                    successSource,
                )
            }
        }

        /**
         * Creates from a saved state handle.
         *
         * @param savedStateHandle - a SavedStateHandle that contains navigation arguments as saved state values
         *
         * @return an instance of ProviderPickerFragmentArgs
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProviderPickerFragmentArgs {
            // Mirrors fromBundle check for check and in the same order, reading through
            // SavedStateHandle.contains and get instead of Bundle methods.
            val __connectionSource: ConnectionSource?
            if (!savedStateHandle.contains("connectionSource")) {
                throw IllegalArgumentException(
                    "Required argument \"connectionSource\" is missing and " +
                        "does not have an android:defaultValue",
                )
            } else {
                __connectionSource = if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)
                ) {
                    // The type argument of get is inferred from the nullable declaration, so no
                    // explicit cast appears here; a null value is rejected just below.
                    savedStateHandle["connectionSource"]
                } else {
                    throw UnsupportedOperationException(
                        ConnectionSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__connectionSource == null) {
                    throw IllegalArgumentException(
                        "Argument \"connectionSource\" is marked as non-null but was " +
                            "passed a null value",
                    )
                }
            }
            if (!savedStateHandle.contains("email")) {
                throw IllegalArgumentException(
                    "Required argument \"email\" is missing and " +
                        "does not have an android:defaultValue",
                )
            } else {
                val __email = savedStateHandle.get<String>("email") ?: throw IllegalArgumentException(
                    "Argument \"email\" is marked as non-null but was passed a null value",
                )
                // Uses the same empty-string default as fromBundle, so both paths build equal
                // instances from equivalent input.
                val successSource = if (savedStateHandle.contains("successSource")) {
                    savedStateHandle.get<String?>("successSource") ?: throw IllegalArgumentException(
                        "Argument \"successSource\" is marked as non-null but was passed a null value",
                    )
                } else {
                    ""
                }
                val __openVariableOnboarding: OpenVariableOnboardingOption? =
                    if (savedStateHandle.contains("openVariableOnboarding")) {
                        if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java) ||
                            Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)
                        ) {
                            // Read as Any? and then cast, so a value of some other type under this
                            // key throws ClassCastException rather than the null-argument message.
                            savedStateHandle.get<Any?>("openVariableOnboarding") as OpenVariableOnboardingOption? ?: throw IllegalArgumentException(
                                "Argument \"openVariableOnboarding\" is marked as non-null but was passed a null value",
                            )
                        } else {
                            throw UnsupportedOperationException(
                                OpenVariableOnboardingOption::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.",
                            )
                        }
                    } else {
                        OpenVariableOnboardingOption.DONT_OPEN
                    }
                return ProviderPickerFragmentArgs(
                    __connectionSource,
                    __openVariableOnboarding!!,
                    __email,
                    successSource,
                )
            }
        }
    }
}
