/*
 * Builds the directions for one navigation action that carries a connection source, an onboarding
 * option, an email string and a success-source string. actionId names the action, and the
 * arguments getter turns the four values into a new Bundle each time it is read. Equality comes
 * from the data class; hashCode and toString are overridden.
 */
package com.soltezo.app.ui.emailConnection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import java.io.Serializable

data class ActionProviderLandingFragmentToProviderPickerFragment(
    val connectionSource: ConnectionSource,
    val openVariableOnboarding: OpenVariableOnboardingOption, val email: String, val
    successSource: String
) : NavDirections {
    override val actionId: Int = R.id.action_providerLandingFragment_to_providerPickerFragment

    override val arguments: Bundle
        get() {
            // Each read builds a new Bundle, so callers never share or change a stored one.
            val result = Bundle()
            // The test is on the compile-time type, so the branch taken is the same for every
            // instance.
            if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                result.putParcelable("connectionSource",
                    this.connectionSource as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                result.putSerializable("connectionSource", this.connectionSource as
                        Serializable)
            } else {
                // Thrown lazily, only when arguments is read, and only if the type is neither
                // Parcelable nor Serializable.
                throw UnsupportedOperationException(ConnectionSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            // An empty email is stored like any other string; the Bundle key must match the name
            // the receiving side reads.
            result.putString("email", this.email)
            result.putString("successSource", this.successSource)
            if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                result.putParcelable("openVariableOnboarding",
                    this.openVariableOnboarding as Parcelable)
            } else
                if (Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java))
                {
                    result.putSerializable("openVariableOnboarding", this.openVariableOnboarding)
                }

            return result
        }

    // Hashed and printed in argument order, not constructor order.
    override fun hashCode(): Int {
        // The hash is folded as ((a*31+b)*31+c)*31+d over connectionSource, email, successSource
        // and openVariableOnboarding, with Int overflow wrapping.
        var result = connectionSource.hashCode()
        result = result * 31 + email.hashCode()
        result = result * 31 + successSource.hashCode()
        result = result * 31 + openVariableOnboarding.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionProviderLandingFragmentToProviderPickerFragment(connectionSource=$connectionSource, " +
            "email=$email, successSource=$successSource, " +
            "openVariableOnboarding=$openVariableOnboarding)"
}
