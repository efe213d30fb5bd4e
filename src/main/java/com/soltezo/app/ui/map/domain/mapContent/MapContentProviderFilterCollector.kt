/*
 * Forwards each list downstream only when it has items; empty lists are dropped without notice.
 */
package com.soltezo.app.ui.map.domain.mapContent

import kotlinx.coroutines.flow.FlowCollector

class MapContentProviderFilterCollector(
    private val downstream: FlowCollector<List<MapContent>>,
) : FlowCollector<List<MapContent>> {

    override suspend fun emit(value: List<MapContent>) {
        if (value.isNotEmpty()) downstream.emit(value)
    }

}
