/*
 * Describes the single navigation action from the provider walkthrough screen to the lets-connect
 * screen. The action packs its four arguments into a Bundle under fixed string keys. The outer
 * class has a private constructor and no members of its own, so it can't be instantiated and only
 * groups the nested action class.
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

class ProviderWalkthroughFragmentDirections private constructor() {
    /**
     * As a data class, two actions holding equal argument values are equal and share a hash code.
     */
    public data class ActionProviderWalkthroughFragmentToLetsConnectFragment(
        public val connectionSource: ConnectionSource,
        public val providerConnectionInfo: ProviderConnectionInfo,
        public val successSource: String,
        public val openVariableOnboarding: OpenVariableOnboardingOption
    ) : NavDirections {
        public override val actionId: Int
            get() = R.id.action_providerWalkthroughFragment_to_letsConnectFragment

        public override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so edits to one returned
                // Bundle never reach the next.
                val result = Bundle()
                // Parcelable is tested before Serializable, so a type implementing both is stored
                // as Parcelable. Every Java enum is Serializable and passes here. An unsupported
                // type fails only when arguments is read, not when the action is built.
                if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                    result.putParcelable("connectionSource", this.connectionSource as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                    result.putSerializable("connectionSource", this.connectionSource as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(ConnectionSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key strings must match the ones the destination reads back, or the value
                // won't be found there.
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
                result.putString("successSource", this.successSource)
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    result.putParcelable("openVariableOnboarding",
                            this.openVariableOnboarding as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    result.putSerializable("openVariableOnboarding", this.openVariableOnboarding as
                            Serializable)
                }
                return result
            }
    }
}
