/*
 * Picks where a shipment's map pin goes: the supplied position for delivered or pickup-ready
 * shipments, otherwise the latest checkpoint with valid coordinates, otherwise no pin.
 */
package com.soltezo.app.ui.map.domain.mapContent

import com.soltezo.app.database.model.LatLngModel
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.tracker.model.enums.ShippingStatus
import javax.inject.Inject

class GetMapShipmentPinPositionUseCase @Inject constructor() {

    companion object {
        @JvmStatic
        operator fun invoke(
            shipment: Shipment,
            pinModel: LatLngModel?,
        ): LatLngModel? {
            // Given position is used only for delivered or pickup-ready shipments
            pinModel?.let {
                // Any other status ignores pinModel; an in-transit shipment with a supplied
                // position still falls through to its checkpoint.
                if (shipment.calculatedStatus == ShippingStatus.DELIVERED ||
                    shipment.calculatedStatus == ShippingStatus.AVAILABLE_FOR_PICKUP) return@invoke it
            }

            // Fallback to checkpoint coordinates
            val entry = shipment.mapMostRecentCheckpointWithLatLng
            // Both coordinates come from the same checkpoint and are dropped together when
            // hasValidLatLon is false, so the result is either a full pair or null.
            val pinLat = entry?.takeIf { it.hasValidLatLon }?.lat
            val pinLon = entry?.takeIf { it.hasValidLatLon }?.lon

            return if (pinLat != null && pinLon != null) {
                LatLngModel(pinLat, pinLon)
            } else {
                null
            }
        }
    }
}
