/*
 * Emits true for each non-empty list and false for each empty one, one boolean per list.
 */
package com.soltezo.app.ui.map.domain.mapContent

import kotlinx.coroutines.flow.FlowCollector

class MapContentProviderMapCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<List<MapContent>>{

    override suspend fun emit(value: List<MapContent>) {
        downstream.emit(value.isNotEmpty())
    }

}
