/*
 * Builds the navigation action from the provider picker to the provider landing screen, packing
 * its four arguments into a fresh Bundle each time arguments is read. Each non-String value is
 * stored with putParcelable or putSerializable, depending on which interface its declared class
 * implements. The factory defaults successSource to an empty string and openVariableOnboarding to
 * DONT_OPEN.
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
 * The private constructor means the class only groups the nested action and its factory and is
 * never instantiated itself.
 */
class ProviderPickerFragmentDirections private constructor() {
    data class ActionProviderPickerFragmentToProviderLandingFragment(
        val connectionSource: ConnectionSource,
        val providerConnectionInfo: ProviderConnectionInfo,
        val successSource: String,
        val openVariableOnboarding: OpenVariableOnboardingOption,
    ) : NavDirections {
        override val actionId: Int = R.id.action_providerPickerFragment_to_providerLandingFragment

        /**
         * Computed on each access, so every read returns a new Bundle built from the current field
         * values.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable, so a type implementing both is stored
                // as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                    result.putParcelable("connectionSource", this.connectionSource as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
                    result.putSerializable("connectionSource", this.connectionSource as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ConnectionSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)) {
                    result.putParcelable("providerConnectionInfo", this.providerConnectionInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)) {
                    result.putSerializable("providerConnectionInfo", this.providerConnectionInfo as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ProviderConnectionInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // Always written, even when it is empty, because it is a plain non-null String.
                result.putString("successSource", this.successSource)
                // Unlike the two checks above, this one has no else branch, so a type implementing
                // neither interface is left out of the bundle instead of throwing.
                if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    result.putParcelable("openVariableOnboarding", this.openVariableOnboarding as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
                    result.putSerializable("openVariableOnboarding", this.openVariableOnboarding as Serializable)
                }
                return result
            }
    }

    companion object {
        /**
         * The default values let callers pass only connectionSource and providerConnectionInfo.
         */
        @JvmStatic
        fun actionProviderPickerFragmentToProviderLandingFragment(connectionSource: ConnectionSource, providerConnectionInfo: ProviderConnectionInfo, successSource: String = "", openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN): NavDirections =
            ActionProviderPickerFragmentToProviderLandingFragment(connectionSource, providerConnectionInfo, successSource, openVariableOnboarding)
    }
}
