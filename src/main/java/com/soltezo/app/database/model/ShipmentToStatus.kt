/*
 * Pairs one shipment id with its ShippingStatus as an immutable value.
 */
package com.soltezo.app.database.model

import com.soltezo.app.tracker.model.enums.ShippingStatus

data class ShipmentToStatus(
    val id: String,
    val status: ShippingStatus,
)
