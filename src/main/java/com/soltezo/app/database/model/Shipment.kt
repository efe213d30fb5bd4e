package com.soltezo.app.database.model

import com.soltezo.app.extensions.daysFromToday
import com.soltezo.app.tracker.model.enums.ShippingStatus

/**
 * Without a checkpoint no shipment becomes a card, and statuses not listed below never do.
 */
fun Shipment.canBeShipmentCard(): Boolean {
  if (!hasCheckpoint) return false
  return when (calculatedStatus) {
    ShippingStatus.IN_TRANSIT,
    ShippingStatus.OUT_FOR_DELIVERY,
    ShippingStatus.AVAILABLE_FOR_PICKUP,
    ShippingStatus.ATTEMPT_FAIL -> true
    // Delivered shipments stay as a card until seen, and on the day they were first seen in the map.
    ShippingStatus.DELIVERED -> !(isShipmentSeen && (!isShipmentSeen || dateSeenInMap.daysFromToday() != 0L))
    else -> false
  }
}
