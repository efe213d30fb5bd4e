/*
 * Exposes only the forcedCardId of each collected MapUiState; the same id is emitted again
 * whenever other fields of the state change.
 */
package com.soltezo.app.ui.map.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

private class MapViewModelForcedCardFlow(
    private val flow: StateFlow<MapUiState>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect { uiState ->
            collector.emit(uiState.forcedCardId)
        }
    }
}
