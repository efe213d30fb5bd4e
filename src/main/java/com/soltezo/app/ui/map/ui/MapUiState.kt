/*
 * Immutable UI state: card fields default to null and the tooltip starts hidden.
 */
package com.soltezo.app.ui.map.ui

data class MapUiState(
    val showToolTip: Boolean = false,
    val currentCardId: String? = null,
    val currentCardIndex: Int? = null,
    val forcedCardId: String? = null,
)
