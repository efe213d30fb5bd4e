package com.soltezo.app.ui.armorPiercer

import kotlinx.coroutines.flow.update

/**
 * Marks the armor piercer UI as offline when a webview error occurs without connectivity.
 */
class ArmorPiercerViewModelHandleWebViewError(private val model: ArmorPiercerViewModel) {
    operator fun invoke() {
        // Errors while connected leave the state unchanged. offline is only ever set to true here,
        // never cleared.
        if (!model.connectivity.isConnected()) {
            model._uiState.update { it.copy(showNoConnectionError = true) }
        }
    }
}
