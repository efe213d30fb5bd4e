/*
 * Packages four values as navigation directions for one action: actionId picks the action
 * resource, and the arguments getter writes each value into a Bundle under a fixed string key. A
 * NavController reads both when navigate is called with this object. The data class supplies
 * equals, copy and componentN in constructor order, while hashCode and toString are written by
 * hand. The Bundle is rebuilt on every read of arguments.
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

data class ActionProviderLandingFragmentToLetsConnectFragment(
    val connectionSource: ConnectionSource,
    val providerConnectionInfo: ProviderConnectionInfo,
    val openVariableOnboarding: OpenVariableOnboardingOption,
    val successSource: String
) : NavDirections {
    /**
     * Set once per instance at construction; navigation with this object only works while the
     * current destination defines this action.
     */
    override val actionId: Int = R.id.action_providerLandingFragment_to_letsConnectFragment

    override val arguments: Bundle
        get() {
            // A fresh Bundle each time, so changing one returned Bundle does not affect later
            // reads.
            val result = Bundle()
            // The check looks at the declared class, not the instance, so every object takes the
            // same branch and the cast cannot fail; Parcelable is tried first, so a type that
            // implements both is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                result.putParcelable("connectionSource",
                    this.connectionSource as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                result.putSerializable("connectionSource", this.connectionSource as
                        Serializable)
            } else {
                // Reached only when the type implements neither interface, and it throws when
                // arguments is read, not when the object is built.
                throw UnsupportedOperationException(ConnectionSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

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

            // The key strings used here are the names a reader must use to get each value back out
            // of the Bundle.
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
        // With field hashes 1, 2, 3 and 4 this gives ((1*31+2)*31+3)*31+4 = 31810; larger values
        // overflow Int and wrap silently. Equal objects still hash alike, because every field is
        // used.
        var result = connectionSource.hashCode()
        result = result * 31 + providerConnectionInfo.hashCode()
        result = result * 31 + successSource.hashCode()
        result = result * 31 + openVariableOnboarding.hashCode()
        return result
    }

    /**
     * Labels each value with its property name, so a log line shows all four arguments.
     */
    override fun toString(): String =
        "ActionProviderLandingFragmentToLetsConnectFragment(connectionSource=$connectionSource, " +
            "providerConnectionInfo=$providerConnectionInfo, successSource=$successSource, " +
            "openVariableOnboarding=$openVariableOnboarding)"
}
