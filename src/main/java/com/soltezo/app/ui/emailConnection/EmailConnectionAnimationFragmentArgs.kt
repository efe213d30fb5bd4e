/*
 * Holds the three navigation arguments of the email connection animation screen and rebuilds them
 * from a Bundle or a SavedStateHandle. Both factories apply the same rules: fromOnboarding and
 * email are required and non-null, while openVariableOnboarding may be absent and then falls back
 * to DONT_OPEN. A missing required key or a stored null ends in IllegalArgumentException rather
 * than a partly filled object. equals, hashCode and toString cover the same three fields, so
 * instances built from equal inputs compare and hash alike.
 */
package com.soltezo.app.ui.emailConnection

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import java.io.Serializable

class EmailConnectionAnimationFragmentArgs(
    val openVariableOnboarding: OpenVariableOnboardingOption,
    val email: String,
    val fromOnboarding: Boolean
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailConnectionAnimationFragmentArgs) return false
        if (fromOnboarding != other.fromOnboarding) return false
        if (email != other.email) return false
        return openVariableOnboarding == other.openVariableOnboarding
    }

    /**
     * Seeds with fromOnboarding and folds in each further field with a factor of 31; for example
     * true hashes to 1231, and an email of "a" (hash 97) gives 31 * 1231 + 97 = 38258 before the
     * option's hash is folded in the same way.
     */
    override fun hashCode(): Int {
        var result = fromOnboarding.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + openVariableOnboarding.hashCode()
        return result
    }

    override fun toString(): String =
        "EmailConnectionAnimationFragmentArgs(fromOnboarding=$fromOnboarding, email=$email, openVariableOnboarding=$openVariableOnboarding)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailConnectionAnimationFragmentArgs {
            // Sets the class loader used to unmarshal Parcelable or Serializable values, so the
            // option value below can be read back as its own class.
            bundle.classLoader = EmailConnectionAnimationFragmentArgs::class.java.classLoader
            val __fromOnboarding: Boolean
            // Bundle.getBoolean returns false for an absent key, so presence is checked first to
            // tell a missing argument from a false one.
            if (bundle.containsKey("fromOnboarding")) {
                __fromOnboarding = bundle.getBoolean("fromOnboarding")
            } else {
                throw IllegalArgumentException("Required argument \"fromOnboarding\" is missing and does not have an android:defaultValue")
            }
            val __email: String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                requireNotNull(__email) { "Argument \"email\" is marked as non-null but was passed a null value." }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __openVariableOnboarding: OpenVariableOnboardingOption?
            if (bundle.containsKey("openVariableOnboarding")) {
                // A Kotlin enum passes the Serializable test, since every Java enum implements
                // Serializable; a type meeting neither test cannot be read here, and the method
                // throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java) ||
                    Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)
                ) {
                    __openVariableOnboarding = bundle.get("openVariableOnboarding") as OpenVariableOnboardingOption?
                    requireNotNull(__openVariableOnboarding) { "Argument \"openVariableOnboarding\" is marked as non-null but was passed a null value." }
                } else {
                    throw UnsupportedOperationException(
                        OpenVariableOnboardingOption::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // Absence is allowed for this key only; the other two throw when missing.
                __openVariableOnboarding = OpenVariableOnboardingOption.DONT_OPEN
            }
            // Constructor order differs from reading order: option, then email, then
            // fromOnboarding.
            return EmailConnectionAnimationFragmentArgs(__openVariableOnboarding, __email, __fromOnboarding)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailConnectionAnimationFragmentArgs {
            val __fromOnboarding: Boolean?
            if (savedStateHandle.contains("fromOnboarding")) {
                // Read as a nullable Boolean because the handle can hold an explicit null, which a
                // boolean argument cannot take.
                __fromOnboarding = savedStateHandle["fromOnboarding"]
                if (__fromOnboarding == null) {
                    throw IllegalArgumentException("Argument \"fromOnboarding\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromOnboarding\" is missing and does not have an android:defaultValue")
            }
            val __email: String?
            if (savedStateHandle.contains("email")) {
                __email = savedStateHandle["email"]
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __openVariableOnboarding: OpenVariableOnboardingOption?
            if (savedStateHandle.contains("openVariableOnboarding")) {
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java) ||
                    Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)
                ) {
                    __openVariableOnboarding = savedStateHandle["openVariableOnboarding"]
                    if (__openVariableOnboarding == null) {
                        throw IllegalArgumentException("Argument \"openVariableOnboarding\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(
                        OpenVariableOnboardingOption::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __openVariableOnboarding = OpenVariableOnboardingOption.DONT_OPEN
            }
            return EmailConnectionAnimationFragmentArgs(__openVariableOnboarding, __email, __fromOnboarding)
        }
    }
}
