/*
 * Sealed set of user actions on the map: tapping a shipment, a shipment cluster, a carbon project,
 * or an onboarding card.
 */
package com.soltezo.app.ui.mapv2.ui

import com.soltezo.app.ui.map.mapv2.MapV2ActionCardType
import com.soltezo.app.ui.map.domain.mapContent.MapPin

sealed class MapUIAction {
  data class ShipmentClicked(val orderId: String, val merchantId: String) : MapUIAction()

  data class ShipmentClusterClicked(val pins: List<MapPin.Shipment>) : MapUIAction()

  data class CarbonProjectClicked(val projectId: String) : MapUIAction()

  data class OnboardingAction(val type: MapV2ActionCardType) : MapUIAction()
}
