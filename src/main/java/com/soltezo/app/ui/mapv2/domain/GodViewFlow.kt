/*
 * A flow of god-view content lists. Collecting it collects the upstream order flow into a
 * ShipmentPinCollector, which is built around the downstream collector, the order-info map, the
 * use case and the UI-action callback.
 */
package com.soltezo.app.ui.mapv2.domain

import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.ui.mapv2.ui.MapUIAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GodViewFlow(
    private val flow: Flow<Any>,
    private val orderInfos: HashMap<String, OrderInfo>,
    private val useCase: GetGodViewContentUseCase,
    private val onUIActionPerformed: (MapUIAction) -> Unit,
) : Flow<List<MapContent.GodView>> {
    override suspend fun collect(collector: FlowCollector<List<MapContent.GodView>>) {
        // A new collector is created for each collection, but the orderInfos map is shared across
        // collections.
        @Suppress("UNCHECKED_CAST")
        flow.collect(ShipmentPinCollector(collector, orderInfos, useCase, onUIActionPerformed))
    }
}
