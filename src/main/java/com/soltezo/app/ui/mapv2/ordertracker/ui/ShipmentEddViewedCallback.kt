/*
 * Asks eddMonitoring to track an EDD view for the shipment on the map drawer screen; does nothing
 * when the shipment is null.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import com.soltezo.app.analytics.events.EDDScreen
import com.soltezo.app.database.model.Shipment

class ShipmentEddViewedCallback(
    private val shipment: Shipment?,
    private val model: OrderTrackingBottomSheetViewModel
): () -> Unit {
    override fun invoke() {
        shipment?.let {
            model.eddMonitoring.trackEDDViewedEventIfNeeded(
                shipment = it,
                screen = EDDScreen.MAP_DRAWER
            )
        }
    }
}
