/*
 * Holds the screen's immutable state, which the view model replaces by copy on each change so its
 * state flow emits a new value.
 */
package com.soltezo.app.ui.addTrackInfo.v2.ui

data class AddTrackInfoV2UiState(
    val destination: AddTrackInfoV2Navigation? = null,
    val orderCreated: Boolean = false,
    val trackNumber: String = "",
    val shipmentName: String = "",
    val isLoading: Boolean = false,
    val doesTrackingNumberLooksLikeRouteID: Boolean = false,
)
