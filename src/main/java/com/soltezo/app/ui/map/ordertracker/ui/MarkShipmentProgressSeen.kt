/*
 * Saves the shipping status as last seen for the shipment keyed by orderAndShipmentId; as a
 * suspend function it runs in the caller's coroutine.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.database.model.ShipmentToStatus
import com.soltezo.app.tracker.model.enums.ShippingStatus

suspend fun OrderTrackingBottomSheetViewModel.markShipmentProgressSeen(
    shipmentInfoModel: TrackerCellModel.OrderTrackerModel.ShipmentProgressInfo,
    shippingStatus: ShippingStatus,
) {
    orderRepository.updateLastSeenShipmentStatus(
        shipmentToStatus = ShipmentToStatus(
            shipmentId = shipmentInfoModel.orderAndShipmentId,
            shippingStatus = shippingStatus
        )
    )
}
