/*
 * Immutable state for the subscription details screen; every field defaults to null or false.
 */
package com.soltezo.app.ui.protect.subscriptionProtect

data class SubscriptionDetailsUiState(
    val flagInfo: SubscriptionDetailPageObject? = null,
    val shouldShowPaymentAfter: Boolean = false,
    val shouldExit: Boolean = false
)
