package com.soltezo.app.ui.mapv2.domain

import com.soltezo.app.database.model.LatLngModel
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.tracker.model.enums.ShippingStatus

object GetMapShipmentPinPositionUseCase {

    /** Resolves the map position of a shipment pin. */
    @JvmStatic
    operator fun invoke(
        shipment: Shipment,
        preference: LatLngModel?,
    ): LatLngModel? {

        // The given position is only used for delivered shipments or shipments available for pickup.
        if (preference != null) {

            if (shipment.calculatedStatus == ShippingStatus.DELIVERED ||
                shipment.calculatedStatus == ShippingStatus.AVAILABLE_FOR_PICKUP
            ) {
                return preference
            }
        }

        // Otherwise fall back to the most recent checkpoint with a valid position.
        val lastCheckpoint = shipment.mapMostRecentCheckpoint
        // A null checkpoint and a checkpoint without valid coordinates both yield null here.
        val lat = lastCheckpoint.takeIf { it?.hasValidLatLon == true }?.lat
        val lon = lastCheckpoint.takeIf { it?.hasValidLatLon == true }?.lon
        // A preference for any other status is ignored, not used as a fallback, so the result can
        // be null.
        return if (lat == null || lon == null) {
            null
        } else {
            LatLngModel(lat, lon)
        }
    }
}
