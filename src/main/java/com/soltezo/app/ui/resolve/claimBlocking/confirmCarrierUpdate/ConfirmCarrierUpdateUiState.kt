/*
 * Immutable screen state: status string resource, checkpoint location, delivery text.
 */
package com.soltezo.app.ui.resolve.claimBlocking.confirmCarrierUpdate

data class ConfirmCarrierUpdateUiState(
    val trackingStatus: Int? = null,
    val location: String? = null,
    val estimatedDelivery: String = "",
)
