/*
 * Declares how order summary cells are built from an OrderInfo: one optional status cell and a
 * list of shipment cells.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.ui.orderInfo.summary.compose.OrderSummaryOrderStatusCell
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryShipmentCell

interface OrderSummaryUIFactory {
    /**
     * The status cell is nullable, while the shipment cells always come back as a list.
     */
    fun createOrderSummaryOrderStatusCell(orderInfo: OrderInfo): OrderSummaryOrderStatusCell?
    fun createOrderSummaryShipmentCells(orderInfo: OrderInfo): List<OrderSummaryShipmentCell>
}
