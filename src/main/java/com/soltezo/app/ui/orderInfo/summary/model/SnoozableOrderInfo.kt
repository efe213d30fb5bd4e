/*
 * Flattens a database OrderInfo into a Serializable value of ids, names, shipment summaries and
 * booleans. from() does the mapping, and SnoozableShipmentInfo holds each shipment's part.
 */
package com.soltezo.app.ui.orderInfo.summary.model

import com.soltezo.app.database.model.OrderInfo
import java.io.Serializable

data class SnoozableOrderInfo(
    val orderId: String,
    val routeOrderNumber: String?,
    val merchantId: String,
    val merchantName: String,
    val shipments: List<SnoozableShipmentInfo>,
    val isShared: Boolean,
    val isCarbon: Boolean,
    val isProtected: Boolean
) : Serializable {
    companion object {
        fun from(orderInfo: OrderInfo) = with(orderInfo) {
            SnoozableOrderInfo(
                orderId = order.id,
                routeOrderNumber = order.routeOrderNumber.orEmpty(),
                merchantId = merchant.id,
                merchantName = merchant.name,
                shipments = shipments?.map {
                    SnoozableShipmentInfo(
                        courierName = it.courier?.name.orEmpty(),
                        shippingStatus = it.status,
                        isEstimatedDeliveryDisplayed = it.estimatedDeliveryDate != null || it.deliveryDateRange?.startDate != null || it.deliveryDateRange?.endDate != null
                    )
                } ?: emptyList(),
                isShared = order.isShared == true,
                isCarbon = order.projectType == "carbon_offset",
                isProtected = order.isRouteInsured == true
            )
        }
    }
}
