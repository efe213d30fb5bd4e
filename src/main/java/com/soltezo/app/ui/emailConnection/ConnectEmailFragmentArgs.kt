package com.soltezo.app.ui.emailConnection

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.core.repositories.model.ProviderConnectionInfo
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption

data class ConnectEmailFragmentArgs(
    val connectionSource: ConnectionSource,
    val providerConnectionInfo: ProviderConnectionInfo? = null,
    val successSource: String = "",
    val openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN,
    val email: String = "",
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectEmailFragmentArgs {
            bundle.setClassLoader(ConnectEmailFragmentArgs::class.java.classLoader)
            return ConnectEmailFragmentArgs(
                requireNotNull(bundle.get("connectionSource") as ConnectionSource?) { "Required argument \"connectionSource\" is missing" },
                bundle.get("providerConnectionInfo") as ProviderConnectionInfo?,
                bundle.getString("successSource") ?: "",
                bundle.get("openVariableOnboarding") as OpenVariableOnboardingOption? ?: OpenVariableOnboardingOption.DONT_OPEN,
                bundle.getString("email") ?: "",
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConnectEmailFragmentArgs =
            ConnectEmailFragmentArgs(
                requireNotNull(savedStateHandle.get<ConnectionSource>("connectionSource")) { "Required argument \"connectionSource\" is missing" },
                savedStateHandle.get<ProviderConnectionInfo>("providerConnectionInfo"),
                savedStateHandle.get<String>("successSource") ?: "",
                savedStateHandle.get<OpenVariableOnboardingOption>("openVariableOnboarding") ?: OpenVariableOnboardingOption.DONT_OPEN,
                savedStateHandle.get<String>("email") ?: "",
            )
    }
}
