/*
 * Saves a shipment's last seen status through orderRepository; a null shipmentId still triggers
 * the write, with an empty string as the id.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.database.model.ShipmentToStatus
import com.soltezo.app.tracker.model.enums.ShippingStatus

suspend fun OrderTrackingBottomSheetViewModel.markShipmentStatusSeen(
    shipmentId: String?,
    shippingStatus: ShippingStatus,
) {
    orderRepository.updateLastSeenShipmentStatus(
        shipmentToStatus = ShipmentToStatus(
            shipmentId = shipmentId ?: "",
            shippingStatus = shippingStatus
        )
    )
}
