/*
 * Plain data holder for one shipment cell: a header, an optional subheader, an optional shipment,
 * a list of feed entries and an optional warning.
 */
package com.soltezo.app.ui.orderInfo.summary.model

import com.soltezo.app.database.model.Shipment
import com.soltezo.app.tracker.model.ShipmentFeedEntry
import com.soltezo.app.tracker.model.WarningAlert

data class OrderSummaryShipmentCell(
    val header: String,
    val subHeader: String?,
    val shipment: Shipment?,
    val emptyStateShipmentFeed: List<ShipmentFeedEntry>,
    val warningLabel: WarningAlert?
)
