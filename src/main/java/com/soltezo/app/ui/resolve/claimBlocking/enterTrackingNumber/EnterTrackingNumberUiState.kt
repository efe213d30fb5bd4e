/*
 * Immutable snapshot of everything the tracking-number screen draws.
 */
package com.soltezo.app.ui.resolve.claimBlocking.enterTrackingNumber

data class EnterTrackingNumberUiState(
    val trackingNumber: String = "",
    val carrier: String = "",
    val trackingNumberErrorMessage: Int? = null,
    val isNavigating: Boolean = false,
)
