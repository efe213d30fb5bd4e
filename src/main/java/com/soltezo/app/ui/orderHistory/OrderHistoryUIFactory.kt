/*
 * Declares one operation that maps an order record to a list of shipment status values.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.ui.orderHistory.model.OrderHistoryShipmentStatus

interface OrderHistoryUIFactory {
    fun createListOfShipmentsFromOrder(orderInfo: OrderInfo): List<OrderHistoryShipmentStatus>

}
