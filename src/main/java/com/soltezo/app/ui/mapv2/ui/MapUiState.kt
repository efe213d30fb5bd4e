/*
 * Immutable map screen state: tooltip visibility plus optional card identifiers.
 */
package com.soltezo.app.ui.mapv2.ui

data class MapUiState(
  val showToolTip: Boolean = false,
  val currentCardId: String? = null,
  val forcedCardId: String? = null,
  val selectedCardIndex: Int? = null,
)
