package com.soltezo.app.ui.model

import com.soltezo.app.database.model.Shipment
import com.soltezo.app.tracker.model.WarningAlert

/**
 * Data class containing order information for warning action callbacks
 */
data class OrderWarningCallbackData(
    val orderId: String,
    val shipment: Shipment?,
    val isOrderRouteInsured: Boolean,
    val warningAlert: WarningAlert?,
    val isDigitalOrder: Boolean,
    val isInStorePickup: Boolean,
)
