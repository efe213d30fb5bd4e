/*
 * Holds the four arguments of a navigation action and serves them as NavDirections. A
 * NavController calls actionId to find the action and arguments to get a Bundle for the
 * destination. Each argument is written by a fixed key, either as Parcelable or as Serializable,
 * depending on what its declared class implements. The data class gives constructor-order equals
 * and copy, and hashCode and toString are overridden by hand.
 */
package com.soltezo.app.ui.emailConnection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.core.repositories.model.ProviderConnectionInfo
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import java.io.Serializable

data class ActionProviderLandingFragmentToProviderWalkthroughFragment(
    val connectionSource: ConnectionSource,
    val providerConnectionInfo: ProviderConnectionInfo,
    val openVariableOnboarding: OpenVariableOnboardingOption,
    val successSource: String
) : NavDirections {
    /**
     * Fixed for every instance, and resolved when the object is constructed.
     */
    override val actionId: Int = R.id.action_providerLandingFragment_to_providerWalkthroughFragment

    override val arguments: Bundle
        get() {
            // Built anew on each read; the getter keeps no state between calls.
            val result = Bundle()
            // The type check is done on the declared class, so the cast below always matches the
            // branch; if a type implements both interfaces, the Parcelable branch wins.
            if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                result.putParcelable("connectionSource",
                    this.connectionSource as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                result.putSerializable("connectionSource", this.connectionSource as
                        Serializable)
            } else {
                // This fails at the first read of arguments, not at construction, when the
                // declared type supports neither form.
                throw UnsupportedOperationException(ConnectionSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            // The same Parcelable-then-Serializable choice as for connectionSource, keyed by the
            // property name.
            if (Parcelable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)) {
                result.putParcelable("providerConnectionInfo",
                    this.providerConnectionInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java))
            {
                result.putSerializable("providerConnectionInfo", this.providerConnectionInfo as
                        Serializable)
            } else {
                throw UnsupportedOperationException(ProviderConnectionInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            // Stored with putString under the property name, so the reader must use this exact
            // key.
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
        // For example, field hashes 5, 0, 0 and 0 give ((5*31+0)*31+0)*31+0 = 148955; equal
        // objects give equal hashes because all four fields are folded in.
        var result = connectionSource.hashCode()
        result = result * 31 + providerConnectionInfo.hashCode()
        result = result * 31 + successSource.hashCode()
        result = result * 31 + openVariableOnboarding.hashCode()
        return result
    }

    /**
     * Prints the values in the same order as they are hashed, each labelled with its property
     * name.
     */
    override fun toString(): String =
        "ActionProviderLandingFragmentToProviderWalkthroughFragment(connectionSource=$connectionSource, " +
            "providerConnectionInfo=$providerConnectionInfo, successSource=$successSource, " +
            "openVariableOnboarding=$openVariableOnboarding)"
}
