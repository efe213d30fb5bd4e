/*
 * Writes the view model's next update time to the user data store, then records every delivered,
 * cancelled or pickup-ready shipment of the current orders as seen in the order repository.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import com.soltezo.app.database.model.ShipmentSeen
import com.soltezo.app.settings.repositories.datastore.user.UserSettingsKey
import com.soltezo.app.tracker.model.enums.ShippingStatus
import java.util.Date

class DrawerOpenedUpdater(
    private val model: OrderTrackingBottomSheetViewModel
) {

    suspend fun update() {
        // Skipped when nextUpdateDate is null; otherwise the time is stored as epoch milliseconds.
        model.nextUpdateDate?.time?.let {
            model.settingsRepository
                .userDataStore
                .updateValue(UserSettingsKey.MostRecentShippingUpdateDate, it)
        }

        // mark delivered, cancelled and pickup-ready shipments as seen
        model._ordersInfo.value?.forEach { orderInfo ->
            orderInfo
                .shipments
                .filter { shipment ->
                    shipment.calculatedStatus == ShippingStatus.DELIVERED
                            || shipment.calculatedStatus == ShippingStatus.CANCELLED
                            || shipment.calculatedStatus == ShippingStatus.AVAILABLE_FOR_PICKUP
                }
                .map {
                    // Each record pairs the shipment with its order and corrected estimated
                    // delivery date, stamped with the current time.
                    ShipmentSeen(
                        it.id,
                        orderInfo.order.id,
                        it.correctedEstimatedDeliveryDate,
                        Date()
                    )
                }.forEach {
                    // One record is written per matching shipment.
                    model.orderRepository.setShipmentSeen(it)
                }
        }
    }
}
