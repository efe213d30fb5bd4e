/*
 * Relays each list from the map contents StateFlow except empty ones, so collectors see only
 * non-empty lists, including at collection start.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.ui.map.domain.mapContent.MapContent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

private class MapViewModelFilterFlow(
    private val flow: StateFlow<List<MapContent>>,
) : Flow<List<MapContent>> {
    override suspend fun collect(collector: FlowCollector<List<MapContent>>) {
        flow.collect { mapContents ->
            if (mapContents.isNotEmpty()) {
                collector.emit(mapContents)
            }
        }
    }
}
