/*
 * Describes the shipment status shown in an order-history row: a status string id, whether a
 * warning shows, and an optional shipment, date, alert and tracking flags.
 */
package com.soltezo.app.ui.orderHistory.model

import com.soltezo.app.database.model.Shipment
import com.soltezo.app.tracker.model.WarningAlert

data class OrderHistoryShipmentStatus(
  val statusStringId: Int,
  val warningVisibility: Boolean,
  val shipment: Shipment? = null,
  val date: String? = null,
  val warningAlert: WarningAlert? = null,
  val isDigitalOrderTrackEnabled: Boolean = false,
  val isShipInStoreTrackEnabled: Boolean = false
)
