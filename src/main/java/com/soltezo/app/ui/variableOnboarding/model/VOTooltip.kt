package com.soltezo.app.ui.variableOnboarding.model

import com.soltezo.app.database.model.enums.ActionCardType

/** The tooltip of the variable onboarding screen: the card it points at and what its tap does. */
sealed class VOTooltip(open val actionCardType: ActionCardType, open val action: () -> Unit) {
    data class SmartTrackingTooltip(override val actionCardType: ActionCardType, override val action: () -> Unit) : VOTooltip(actionCardType, action)
    data class LocationTooltip(override val actionCardType: ActionCardType, override val action: () -> Unit) : VOTooltip(actionCardType, action)
    data class OrderUpdatesTooltip(override val actionCardType: ActionCardType, override val action: () -> Unit) : VOTooltip(actionCardType, action)
    data class AmazonSyncTooltip(override val actionCardType: ActionCardType, override val action: () -> Unit) : VOTooltip(actionCardType, action)
    data class CompletedTooltip(override val actionCardType: ActionCardType, override val action: () -> Unit) : VOTooltip(actionCardType, action)
}
