/*
 * Handles a tap on a shipment cell's engage call to action. It logs the tap with the tracker
 * access point, then toggles whether that shipment's engage carousel is open.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import com.soltezo.app.analytics.events.EngageAccessPoint
import com.soltezo.app.ui.map.TrackerCellModel

internal class EngageCtaTappedCallback(
    private val viewModel: OrderTrackingBottomSheetViewModel,
) : (TrackerCellModel.ShipmentTrackerModel) -> Unit {
    override fun invoke(cell: TrackerCellModel.ShipmentTrackerModel) {
        viewModel.engageMonitoring.trackEngageCTATapped(
            merchantId = cell.merchantId,
            merchantName = cell.merchantName,
            orderId = cell.orderId.orEmpty(),
            accessPoint = EngageAccessPoint.PIZZA_TRACKER,
        )
        val engageCarouselOpenForOrdersMap = viewModel.ordersWithEngageCarouselOpen
        // The map works as a set keyed by orderAndShipmentId: the first tap adds the key and the
        // next tap removes it.
        if (engageCarouselOpenForOrdersMap.containsKey(cell.orderAndShipmentId)) {
            engageCarouselOpenForOrdersMap.remove(cell.orderAndShipmentId)
        } else {
            engageCarouselOpenForOrdersMap[cell.orderAndShipmentId] = Unit
        }
    }
}
