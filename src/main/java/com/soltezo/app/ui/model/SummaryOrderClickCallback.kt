/*
 * A value holder for the facts about a tapped order: its id, an optional shipment and warning, the
 * insurance flag, and whether the order is digital or an in-store pickup. Unlike the items beside
 * it, it does not extend OrderDetails. Equals and hashCode cover the same six fields, so equal
 * instances always hash alike.
 */
package com.soltezo.app.ui.model

import com.soltezo.app.database.model.Shipment
import com.soltezo.app.tracker.model.WarningAlert

class SummaryOrderClickCallback (
    val orderId: String,
    val shipment: Shipment?,
    val isOrderRouteInsured: Boolean,
    val warningAlert: WarningAlert?,
    val isDigitalOrder: Boolean,
    val isInStorePickup: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SummaryOrderClickCallback) return false
        if (orderId != other.orderId) return false
        // Shipment and warning are compared with their own equals, and a null matches only another
        // null.
        if (shipment != other.shipment) return false
        if (isOrderRouteInsured != other.isOrderRouteInsured) return false
        if (warningAlert != other.warningAlert) return false
        if (isDigitalOrder != other.isDigitalOrder) return false
        if (isInStorePickup != other.isInStorePickup) return false
        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + (shipment?.hashCode() ?: 0)
        result = 31 * result + (if (isOrderRouteInsured) 1 else 0)
        result = 31 * result + (warningAlert?.hashCode() ?: 0)
        // With the order digital and not a pickup, the last two steps give 31 * (31 * r + 1),
        // where r is the value so far.
        result = 31 * result + (if (isDigitalOrder) 1 else 0)
        result = 31 * result + (if (isInStorePickup) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SummaryOrderClickCallback(orderId=$orderId, shipment=$shipment, isOrderRouteInsured=$isOrderRouteInsured, warningAlert=$warningAlert, isDigitalOrder=$isDigitalOrder, isInStorePickup=$isInStorePickup)"
    }
}
