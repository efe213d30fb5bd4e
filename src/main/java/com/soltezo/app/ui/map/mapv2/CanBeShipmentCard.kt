@file:JvmName("MapV2ShipmentCardKt")

package com.soltezo.app.ui.map.mapv2

import com.soltezo.app.database.model.Shipment
import com.soltezo.app.extensions.daysFromToday

fun Shipment.canBeShipmentCard(): Boolean {
    // A shipment with no checkpoint is never shown as a card, whatever its status.
    if (!hasCheckpoint) return false
    // Status is matched by enum name, so a renamed constant falls into the else branch and gets no
    // card.
    return when (status.name) {
        "IN_TRANSIT",
        "OUT_FOR_DELIVERY",
        "AVAILABLE_FOR_PICKUP",
        "ATTEMPT_FAIL" -> true

        // A delivered shipment stays only until the day after it was first seen on the map.
        "DELIVERED" -> {
            // An unseen delivered shipment always stays; a seen one stays only while dateSeenInMap
            // is still today.
            !(isShipmentSeen && dateSeenInMap.daysFromToday() != 0L)
        }
        else -> false
    }
}
