/*
 * Holds what the subscription payment screen shows: the payment screen object, if loaded, and
 * whether to exit.
 */
package com.soltezo.app.ui.protect.subscriptionProtect.subscriptionPayment

import com.soltezo.app.ui.protect.subscriptionProtect.SubscriptionPaymentScreenObject

data class SubscriptionPaymentUiState(
    val flagInfo: SubscriptionPaymentScreenObject? = null,
    val shouldExit: Boolean = false
)
