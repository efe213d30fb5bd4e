/*
 * Deep-link action for one shipment on the map. It exposes its identifiers through the
 * OrderIdentifier and ShipmentIdentifier interfaces, and the order identifier may be null.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class MapShipment(
  urlString: String,
  override val orderIdentifier: String?,
  override val shipmentIdentifier: String,
) : AppAction(urlString), OrderIdentifier, ShipmentIdentifier {

  override fun isSameAppAction(other: AppAction): Boolean {
    return if (other is MapShipment) {
      // Both identifiers must match. Because == works on nullable strings, two null order
      // identifiers match, while null against "A1" does not.
      orderIdentifier == other.orderIdentifier && shipmentIdentifier == other.shipmentIdentifier
    } else {
      false
    }
  }

  override val typeEventValue: DeepLinkType
    get() = DeepLinkType.MAP_SHIPMENT

  override val isDACCompatible: Boolean
    get() = false
}
