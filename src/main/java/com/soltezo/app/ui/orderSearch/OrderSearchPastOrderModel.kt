/*
 * Holds the display values for one past order in order search results as a single value type,
 * grouping the order's identity and date, branding, type pills, sharing and shipment state, and
 * item previews.
 */
package com.soltezo.app.ui.orderSearch

import com.soltezo.app.core.ImmutableList
import com.soltezo.app.tracker.model.order.SharedBy
import com.soltezo.app.ui.compose.components.ordertypepill.OrderTypeStates
import com.soltezo.app.ui.orderHistory.model.OrderHistoryShipmentStatus
import com.soltezo.app.ui.orderHistory.model.OrderItemThumbnail
import java.util.Date

/**
 * Being a data class, its equals, hashCode and copy cover all ten properties, so two entries are
 * equal only when every property is equal by its own equals.
 */
data class OrderSearchPastOrderModel(
    val orderId: String,
    val orderDate: Date,
    val logoUrl: String,
    val title: String,
    val orderType: List<OrderTypeStates>,
    val sharedBy: SharedBy?,
    val shipmentStatuses: ImmutableList<OrderHistoryShipmentStatus>,
    val noItems: Boolean,
    val noImagesItemsTitleList: ImmutableList<String>,
    val itemsThumbnailList: ImmutableList<OrderItemThumbnail>,
)
