/*
 * Holds the display data for one order summary as an OrderDetails subclass. Equality is
 * hand-written and covers only the order, merchant, items, shipment fields, logo, the day of the
 * last update and the warning alert. Status, insurance, map, ETA and callback fields are ignored.
 */
package com.soltezo.app.ui.model

import com.soltezo.app.database.model.Shipment
import com.soltezo.app.tracker.model.WarningAlert
import com.soltezo.app.tracker.model.order.Item
import java.util.Date

data class SummaryOrderItem(
    override val orderId: String,
    val merchantId: String,
    val items: List<Item>,
    val shipment: Shipment?,
    val shipmentCount: Int,
    val merchantLogo: String,
    val currentShipmentNumber: Int,
    val mostRecentUpdate: Date?,
    val warningAlert: WarningAlert?,
    val isOrderRouteInsured: Boolean,
    val status: Int,
    val statusTextClickCallback: () -> Unit = {},
    val hideMapThumbnail: Boolean,
    val arrivalEtaString: String
) : OrderDetails() {

    // Only the calendar day of the last update is compared, not the exact time.
    override fun equals(other: Any?): Boolean {
        // Anything that is not a SummaryOrderItem, null included, fails the safe cast and gives
        // false.
        val otherOrderDetails = other as? SummaryOrderItem
        // Two null update dates count as the same day, but one null and one set date do not. The
        // warning alert is compared by identity, so an equal but separate alert object makes the
        // entries unequal.
        return otherOrderDetails != null &&
                mostRecentUpdate?.date == otherOrderDetails.mostRecentUpdate?.date &&
                mostRecentUpdate?.month == otherOrderDetails.mostRecentUpdate?.month &&
                mostRecentUpdate?.year == otherOrderDetails.mostRecentUpdate?.year &&
                orderId == otherOrderDetails.orderId &&
                merchantId == otherOrderDetails.merchantId &&
                items == otherOrderDetails.items &&
                shipment == otherOrderDetails.shipment &&
                shipmentCount == otherOrderDetails.shipmentCount &&
                merchantLogo == otherOrderDetails.merchantLogo &&
                currentShipmentNumber == otherOrderDetails.currentShipmentNumber &&
                warningAlert === otherOrderDetails.warningAlert
    }

    // Only fields that equals also compares are hashed. Equal entries therefore get equal hashes,
    // even when their update times differ within one day.
    override fun hashCode(): Int =
        listOf(orderId, merchantId, items, shipment, shipmentCount, merchantLogo, currentShipmentNumber).hashCode()
}
