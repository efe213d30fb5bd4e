/*
 * Maps each UI state to its no-connection flag and forwards it unfiltered.
 */
package com.soltezo.app.ui.armorPiercer

import kotlinx.coroutines.flow.FlowCollector

internal class NoConnectionErrorCollector<T>(
    private val downstream: FlowCollector<Boolean?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as ArmorPiercerUiState).showNoConnectionError)
    }
}
