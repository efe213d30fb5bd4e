package com.soltezo.app.inject

import com.soltezo.app.EmailConnectionNavGraphDirections
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption

object HelperModule {
    /**
     * Creates an instance of [EmailConnectionNavGraphDirections.ActionToEmailConnectionNavGraph].
     *
     * This factory function provides default values for the individual arguments of the
     * target class.
     */
    fun actionToEmailConnectionNavGraph(
        connectionSource: ConnectionSource,
        email: String = "",
        deeplinkVerificationCode: String = "",
        deeplinkEmailId: String = "",
        successSource: String = "",
        openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN,
    ): EmailConnectionNavGraphDirections.ActionToEmailConnectionNavGraph {
        // Arguments are passed positionally, so their order must match the action's constructor.
        return EmailConnectionNavGraphDirections.ActionToEmailConnectionNavGraph(
            connectionSource,
            email,
            deeplinkVerificationCode,
            deeplinkEmailId,
            successSource,
            openVariableOnboarding
        )
    }
}
