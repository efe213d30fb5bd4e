/*
 * Exposes the UI state flow as a flow of no-connection flags, mapping every state through
 * NoConnectionErrorCollector each time it is collected.
 */
package com.soltezo.app.ui.armorPiercer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class NoConnectionErrorFlow(
    private val source: StateFlow<ArmorPiercerUiState>,
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        source.collect(NoConnectionErrorCollector(collector))
    }
}
