package com.soltezo.app.ui.emailConnection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption

class ConnectEmailFragmentDirections private constructor() {
    data class ActionConnectEmailFragmentToVerifyEmailFragment(
        val connectionSource: ConnectionSource,
        val email: String = "",
        val deeplinkVerificationCode: String = "",
        val deeplinkEmailId: String = "",
        val successSource: String = "",
        val openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_connectEmailFragment_to_verifyEmailFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                putSerializable("connectionSource", connectionSource)
                putString("email", email)
                putString("deeplinkVerificationCode", deeplinkVerificationCode)
                putString("deeplinkEmailId", deeplinkEmailId)
                putString("successSource", successSource)
                putSerializable("openVariableOnboarding", openVariableOnboarding)
            }
    }

    companion object {
        @JvmStatic
        fun actionConnectEmailFragmentToVerifyEmailFragment(
            connectionSource: ConnectionSource,
            email: String = "",
            deeplinkVerificationCode: String = "",
            deeplinkEmailId: String = "",
            successSource: String = "",
            openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN,
        ): NavDirections = ActionConnectEmailFragmentToVerifyEmailFragment(connectionSource, email, deeplinkVerificationCode, deeplinkEmailId, successSource, openVariableOnboarding)
    }
}
