/*
 * Turns the UI state flow into a flow of navigation targets, running NavigationCollector over the
 * source so null targets never reach the collector.
 */
package com.soltezo.app.ui.armorPiercer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class NavigationFlow(
    private val source: StateFlow<ArmorPiercerUiState>,
) : Flow<ArmorPiercerNavigation> {
    override suspend fun collect(collector: FlowCollector<ArmorPiercerNavigation>) {
        source.collect(NavigationCollector(collector))
    }
}
