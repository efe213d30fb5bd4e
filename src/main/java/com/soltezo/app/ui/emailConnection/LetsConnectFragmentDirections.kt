/*
 * Defines the navigation action from the lets-connect screen to the provider walkthrough screen. A
 * data class carries four values, actionId names the action resource, and reading arguments packs
 * the values into a new Bundle under fixed string keys. For each non-String value the code checks
 * Parcelable before Serializable, so a type that implements both is stored as Parcelable.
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

/**
 * The private constructor means the outer class is never instantiated; it only scopes the nested
 * action class.
 */
class LetsConnectFragmentDirections private constructor() {
public data class ActionLetsConnectFragmentToProviderWalkthroughFragment(
    public val connectionSource: ConnectionSource,
    public val providerConnectionInfo: ProviderConnectionInfo,
    public val successSource: String,
    public val openVariableOnboarding: OpenVariableOnboardingOption
) : NavDirections {
    public override val actionId: Int
        get() = R.id.action_letsConnectFragment_to_providerWalkthroughFragment

    /**
     * Each read builds a fresh Bundle, so changes made to a returned Bundle do not affect later
     * reads.
     */
    public override val arguments: Bundle
        get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
            // The cast is safe here because the class check above has already confirmed that
            // ConnectionSource implements Parcelable.
            result.putParcelable("connectionSource", this.connectionSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
            result.putSerializable("connectionSource", this.connectionSource as Serializable)
        } else {
            // Throws when ConnectionSource is neither Parcelable nor Serializable, since such a
            // value cannot be put into a Bundle.
            throw UnsupportedOperationException(ConnectionSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)) {
            result.putParcelable("providerConnectionInfo", this.providerConnectionInfo as
                    Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)) {
            result.putSerializable("providerConnectionInfo", this.providerConnectionInfo as
                    Serializable)
        } else {
            throw UnsupportedOperationException(ProviderConnectionInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // successSource is always written as a plain string, including when it is empty.
        result.putString("successSource", this.successSource)
        // Parcelable is checked first, the same order used for the two fields above.
        if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
            result.putParcelable("openVariableOnboarding", this.openVariableOnboarding as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
            result.putSerializable("openVariableOnboarding", this.openVariableOnboarding as Serializable)
        }
        return result
    }
}
}
