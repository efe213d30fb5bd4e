/*
 * Holds the tracking number shown for confirmation; it is empty by default.
 */
package com.soltezo.app.ui.resolve.claimBlocking.confirmTrackingNumber

data class ConfirmTrackingNumberUiState(
    val trackingNumber: String = "",
)
