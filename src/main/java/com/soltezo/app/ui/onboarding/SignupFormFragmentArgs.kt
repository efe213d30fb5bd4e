/*
 * Builds the sign-up form's typed arguments from either a Bundle or a SavedStateHandle, using the
 * same rules for both sources. The four text fields are optional and fall back to an empty string
 * when their key is absent. A key that is present but holds null is rejected. The
 * isSignInPromptAvailable flag has no default and must be present in both paths. Equality still
 * comes from the data class over all five properties.
 */
package com.soltezo.app.ui.onboarding

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SignupFormFragmentArgs(
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val isSignInPromptAvailable: Boolean
) : NavArgs {

    // Hash and string forms put isSignInPromptAvailable first, ahead of the constructor order.
    override fun hashCode(): Int {
        var result = isSignInPromptAvailable.hashCode()
        result = result * 31 + firstName.hashCode()
        result = result * 31 + lastName.hashCode()
        result = result * 31 + email.hashCode()
        result = result * 31 + password.hashCode()
        return result
    }

    override fun toString(): String =
        "SignupFormFragmentArgs(isSignInPromptAvailable=$isSignInPromptAvailable, firstName=$firstName, " +
            "lastName=$lastName, email=$email, password=$password)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignupFormFragmentArgs {
            bundle.classLoader = SignupFormFragmentArgs::class.java.classLoader
            val firstName: String?
            if (bundle.containsKey("firstName")) {
                firstName = bundle.getString("firstName")
                // A present key holding null is an error, distinct from an absent key, which takes
                // the empty default.
                if (firstName == null) {
                    throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key defaults to an empty string, as it also does for lastName, email
                // and password below.
                firstName = ""
            }

            val lastName: String?
            if (bundle.containsKey("lastName")) {
                lastName = bundle.getString("lastName")
                if (lastName == null) {
                    throw IllegalArgumentException("Argument \"lastName\" is marked as non-null but was passed a null value.")
                }
            } else {
                lastName = ""
            }

            val email: String?
            if (bundle.containsKey("email")) {
                email = bundle.getString("email")
                if (email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                email = ""
            }

            val password: String?
            if (bundle.containsKey("password")) {
                password = bundle.getString("password")
                if (password == null) {
                    throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
                }
            } else {
                password = ""
            }

            // Only presence is checked; getBoolean returns a primitive, so this path never sees a
            // null flag.
            if (!bundle.containsKey("isSignInPromptAvailable")) {
                throw IllegalArgumentException("Required argument \"isSignInPromptAvailable\" is missing and does not have an android:defaultValue");
            } else {
                return SignupFormFragmentArgs(
                    firstName,
                    lastName,
                    email,
                    password,
                    bundle.getBoolean("isSignInPromptAvailable")
                )
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignupFormFragmentArgs {
            val firstName: String?
            if (savedStateHandle.contains("firstName")) {
                firstName = savedStateHandle.get("firstName") as String?
                if (firstName == null) {
                    throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value");
                }
            } else {
                firstName = ""
            }

            val lastName: String?
            if (savedStateHandle.contains("lastName")) {
                lastName = savedStateHandle.get("lastName") as String?
                if (lastName == null) {
                    throw IllegalArgumentException("Argument \"lastName\" is marked as non-null but was passed a null value");
                }
            } else {
                lastName = ""
            }

            val email: String?
            if (savedStateHandle.contains("email")) {
                email = savedStateHandle.get("email") as String?
                if (email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value");
                }
            } else {
                email = ""
            }

            val password: String?
            if (savedStateHandle.contains("password")) {
                password = savedStateHandle.get("password") as String?
                if (password == null) {
                    throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value");
                }
            } else {
                password = ""
            }

            if (!savedStateHandle.contains("isSignInPromptAvailable")) {
                throw IllegalArgumentException("Required argument \"isSignInPromptAvailable\" is missing and does not have an android:defaultValue");
            } else {
                return SignupFormFragmentArgs(
                    firstName,
                    lastName,
                    email,
                    password,
                    savedStateHandle.get<Boolean?>("isSignInPromptAvailable")
                        ?: throw IllegalArgumentException("Argument \"isSignInPromptAvailable\" of type boolean does not support null values")
                )
            }
        }
    }
}
