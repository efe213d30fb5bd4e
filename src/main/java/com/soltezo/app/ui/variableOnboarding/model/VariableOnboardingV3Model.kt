package com.soltezo.app.ui.variableOnboarding.model

import androidx.annotation.StringRes
import com.soltezo.app.database.model.enums.ActionCardType

/** One row of the variable onboarding menu: its card, state and description text. */
data class VariableOnboardingV3Model(
    val actionCardType: ActionCardType,
    val status: ComponentStatus,
    val successfulConnection: Boolean = false,
    val expanded: Boolean = false,
    @StringRes val description: Int,
) {
    /** A card that is on, or still connecting, sits in the completed section. */
    val showOnCompletedSection: Boolean
        get() = status == ComponentStatus.ON || status == ComponentStatus.LOADING

    val isLoading: Boolean
        get() = status == ComponentStatus.PRE_LOADING || status == ComponentStatus.LOADING
}
