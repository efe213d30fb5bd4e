/*
 * Turns a flow of map content lists into a flow of booleans showing whether each list has content.
 */
package com.soltezo.app.ui.map.domain.mapContent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapContentProviderMap(
    private val upstream: Flow<List<MapContent>>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MapContentProviderMapCollector(collector))
    }

}
