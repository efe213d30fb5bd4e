/*
 * Turns a stream of string-keyed shipment maps into lists of GodView content by wrapping each
 * downstream collector in a new GodViewMapCollector, which gets the shared use case, order info
 * map and UI action callback.
 */
package com.soltezo.app.ui.map.domain.mapContent

import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.Shipment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream flow to GodView map content.
 */
class GodViewMapFlow(
    private val upstream: Flow<Map<String, Shipment?>>,
    private val useCase: GetGodViewContentUseCase,
    private val orderInfos: HashMap<String, OrderInfo?>,
    private val onUIActionPerformed: (MapUIAction) -> Unit
) : Flow<List<MapContent.GodView>> {
    override suspend fun collect(collector: FlowCollector<List<MapContent.GodView>>) {
        val mapCollector = GodViewMapCollector(
            downstream = collector,
            useCase = useCase,
            orderInfos = orderInfos,
            onUIActionPerformed = onUIActionPerformed
        )
        // Suspends until upstream completes, with GodViewMapCollector doing the mapping.
        upstream.collect(mapCollector)
    }
}
