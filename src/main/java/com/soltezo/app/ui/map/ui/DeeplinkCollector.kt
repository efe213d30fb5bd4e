/*
 * Applies each emitted pair to the map fragment: the deeplink's order and shipment ids become its
 * scroll targets, and the integer becomes the bottom sheet state.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.ui.map.domain.MapDeeplinkData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that applies deeplink data and the requested bottom sheet state.
 */
class DeeplinkCollector(
    private val fragment: MapFragment,
) : FlowCollector<Pair<Int, MapDeeplinkData?>> {
    override suspend fun emit(value: Pair<Int, MapDeeplinkData?>) {
        val (desiredState, deeplinkData) = value

        // A null deeplink or id still overwrites both fields, so earlier targets are not kept.
        fragment.orderIdForScroll = deeplinkData?.orderId.orEmpty()
        fragment.shipmentIdForScroll = deeplinkData?.shipmentId.orEmpty()

        // Does nothing when no bottom sheet behavior is attached.
        fragment.bottomSheetBehavior?.state = desiredState
    }
}
