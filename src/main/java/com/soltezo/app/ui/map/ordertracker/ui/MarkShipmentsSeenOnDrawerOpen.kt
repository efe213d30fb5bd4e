package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.database.model.ShipmentSeen
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey
import com.soltezo.app.tracker.model.enums.ShippingStatus
import java.util.Date

/**
 * Stores the pending shipping-update date, if any, and records a seen entry for every shipment of the
 * map orders in this drawer's [OrderTrackingBottomSheetViewModel] context.
 *
 * Business rule:
 * - Only delivered/cancelled/available-for-pickup shipments are eligible for seen snapshots.
 *
 * Coroutine behavior:
 * - Runs repository writes, one per eligible shipment.
 */
internal suspend fun OrderTrackingBottomSheetViewModel.markShipmentsSeenOnDrawerOpen() {
    // Stored as epoch milliseconds from Date.time. When nextUpdateDate is null, the stored value
    // stays as it was.
    nextUpdateDate?.let { MostRecentShippingUpdateDate ->
        settingsRepository.userDataStore.updateValue(
            UserSettingsKey.MostRecentShippingUpdateDate,
            MostRecentShippingUpdateDate.time
        )
    }

    val allCells = orderRepository.getMapOrders()
    // Each eligible shipment is written on its own, one after another, each with its own Date().
    // Orders with no delivered, cancelled or pickup-ready shipment write nothing.
    allCells.forEach { orderInfo ->
        orderInfo.shipments.filter { shipment -> shipment.calculatedStatus == ShippingStatus.DELIVERED || shipment.calculatedStatus == ShippingStatus.CANCELLED || shipment.calculatedStatus == ShippingStatus.AVAILABLE_FOR_PICKUP }
            .map { shipment ->
                ShipmentSeen(
                    shipmentId = shipment.id,
                    mostRecentEstimatedDeliveryDateDuringSeen = shipment.getCorrectedEstimatedDeliveryDate(),
                    orderId = orderInfo.order.id,
                    lastSeenDate = Date()
                )
            }.forEach { shipmentSeen ->
                orderRepository.setShipmentSeen(shipmentSeen)
            }
    }
}
