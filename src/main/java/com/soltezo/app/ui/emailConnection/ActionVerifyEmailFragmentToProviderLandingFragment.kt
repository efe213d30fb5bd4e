/*
 * Packs four values into a NavDirections object that the Navigation component uses to go from the
 * verify-email screen to the provider landing screen. Each read of arguments builds a new Bundle
 * and stores every value under a fixed string key. For non-string values it picks putParcelable or
 * putSerializable by checking at runtime which interface the declared type implements. equals,
 * hashCode and toString all cover the same four values, so two instances built from equal values
 * compare equal and hash alike.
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

class ActionVerifyEmailFragmentToProviderLandingFragment(
    public val connectionSource: ConnectionSource,
    public val providerConnectionInfo: ProviderConnectionInfo,
    public val successSource: String,
    public val openVariableOnboarding: OpenVariableOnboardingOption,
) : NavDirections {
    /**
     * The NavController looks up this action ID in the navigation graph to find the destination
     * and any transition.
     */
    override public val actionId: Int =
        R.id.action_verifyEmailFragment_to_providerLandingFragment

    override public val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the declared class, not the runtime object, so every instance takes
            // the same branch; if a type implements both interfaces, Parcelable wins.
            if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                result.putParcelable("connectionSource", this.connectionSource as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                result.putSerializable("connectionSource", this.connectionSource as
                        Serializable)
            } else {
                // If ConnectionSource implements neither interface, every read of arguments throws
                // here, before any later key is written.
                throw UnsupportedOperationException(ConnectionSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)) {
                result.putParcelable("providerConnectionInfo",
                        this.providerConnectionInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)) {
                result.putSerializable("providerConnectionInfo",
                        this.providerConnectionInfo as Serializable)
            } else {
                throw UnsupportedOperationException(ProviderConnectionInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The receiving screen must read these values back under exactly these key strings.
            result.putString("successSource", this.successSource)
            // Unlike the two chains above, this one has no else branch: if
            // OpenVariableOnboardingOption implements neither interface, the key is left out of
            // the Bundle and no exception is thrown.
            if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                result.putParcelable("openVariableOnboarding", this.openVariableOnboarding as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                result.putSerializable("openVariableOnboarding", this.openVariableOnboarding as
                        Serializable)
            }
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes rather than using an is check means an instance of a subclass
        // never equals an instance of this class.
        if (other == null || this::class != other::class) return false

        other as ActionVerifyEmailFragmentToProviderLandingFragment

        if (connectionSource != other.connectionSource) return false
        if (providerConnectionInfo != other.providerConnectionInfo) return false
        if (successSource != other.successSource) return false
        if (openVariableOnboarding != other.openVariableOnboarding) return false

        return true
    }

    public override fun hashCode(): Int {
        // Combines the field hashes in declaration order with multiplier 31, matching the fields
        // equals compares; Int overflow simply wraps around.
        var result = connectionSource.hashCode()
        result = 31 * result + providerConnectionInfo.hashCode()
        result = 31 * result + successSource.hashCode()
        result = 31 * result + openVariableOnboarding.hashCode()
        return result
    }

    public override fun toString(): String =
            "ActionVerifyEmailFragmentToProviderLandingFragment(connectionSource=${connectionSource}, providerConnectionInfo=${providerConnectionInfo}, successSource=${successSource}, openVariableOnboarding=${openVariableOnboarding})"
}
