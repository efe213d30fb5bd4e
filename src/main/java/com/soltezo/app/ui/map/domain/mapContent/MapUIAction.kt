/*
 * Enumerates the actions the map UI can emit as a sealed hierarchy; each case carries only the
 * ids, pins or card type its handler needs.
 */
package com.soltezo.app.ui.map.domain.mapContent

import com.soltezo.app.ui.map.domain.MapActionCardType

sealed class MapUIAction {
    data class ShipmentClusterClicked(
        val pins: List<MapPin.Shipment>,
    ) : MapUIAction()
    data class ShipmentClicked(
        val orderId: String,
        val merchantId: String,
    ) : MapUIAction()
    data class CarbonProjectClicked(
        val projectId: String,
    ) : MapUIAction()
    data class OnboardingAction(
        val type: MapActionCardType,
    ) : MapUIAction()
}
