package com.soltezo.app.ui.emailConnection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.core.repositories.model.ProviderConnectionInfo
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption

class VerifyEmailFragmentDirections private constructor() {
    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        @JvmStatic
        fun actionVerifyEmailFragmentToProviderLandingFragment(
            connectionSource: ConnectionSource,
            providerConnectionInfo: ProviderConnectionInfo,
            successSource: String = "",
            openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN,
        ): NavDirections = Action(R.id.action_verifyEmailFragment_to_providerLandingFragment, Bundle().apply {
            putSerializable("connectionSource", connectionSource)
            putParcelable("providerConnectionInfo", providerConnectionInfo)
            putString("successSource", successSource)
            putSerializable("openVariableOnboarding", openVariableOnboarding)
        })

        @JvmStatic
        fun actionVerifyEmailFragmentToWorkingOnMoreBottomSheetDialog(
            connectionSource: ConnectionSource,
            emailAddress: String,
            temporarilyNotSupported: Boolean = false,
        ): NavDirections = Action(R.id.action_verifyEmailFragment_to_workingOnMoreBottomSheetDialog, Bundle().apply {
            putSerializable("connectionSource", connectionSource)
            putString("emailAddress", emailAddress)
            putBoolean("temporarilyNotSupported", temporarilyNotSupported)
        })
    }
}
