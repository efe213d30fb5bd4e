/*
 * Wraps a flow of map content lists so that each collection passes on only the non-empty lists.
 */
package com.soltezo.app.ui.map.domain.mapContent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapContentProviderFilter(
    private val upstream: Flow<List<MapContent>>,
) : Flow<List<MapContent>> {

    override suspend fun collect(collector: FlowCollector<List<MapContent>>) {
        upstream.collect(MapContentProviderFilterCollector(collector))
    }

}
