/*
 * Marks an order or its single shipment as delivered, or removes that mark, and then reports the
 * outcome through callbacks. invoke chooses the path by shipment count. Each path tracks an
 * analytics event first and then calls OrderRepository, mapping DataResult.Success to onSuccess
 * and Failure to onFailure.
 */
package com.soltezo.app.ui.orderInfo

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.repositories.OrderRepository
import javax.inject.Inject

class HandleMarkAsDeliveredUseCase @Inject constructor(
    private val eventManager: EventManager,
    private val orderRepository: OrderRepository
) {

    /**
     * Example: an order with three shipments only triggers onMultipleShipments, with no event and
     * no repository call.
     */
    suspend operator fun invoke(
        orderInfo: OrderInfo,
        onSuccess: () -> Unit,
        onFailure: (DataResult.Failure) -> Unit,
        onMultipleShipments: () -> Unit
    ) {
        when {
            // With no shipments there is nothing to toggle, so the order itself is marked
            // delivered, and this path never unmarks.
            orderInfo.shipments.isEmpty() -> {
                markOrderAsDelivered(orderInfo, onSuccess, onFailure)
            }
            orderInfo.shipments.size == 1 -> {
                val shipment = orderInfo.shipments.first()
                toggleMarkedAsDelivered(shipment, orderInfo.merchant.name, onSuccess, onFailure)
            }
            else -> {
                onMultipleShipments.invoke()
            }
        }
    }

    private suspend fun markOrderAsDelivered(
        orderInfo: OrderInfo,
        onSuccess: () -> Unit,
        onFailure: (DataResult.Failure) -> Unit
    ) {
        // Tracked before the repository call, so the event is sent even when marking fails. The
        // shipment id and base status are null because no shipment is involved.
        eventManager.track(
            TrackEvent.MarkAsDelivered(orderInfo.order.id, null, orderInfo.merchant.name, baseShippingStatus = null)
        )
        val orderId = orderInfo.order.id
        val result = orderRepository.markOrderAsDeliveredNoShipment(orderId)
        when (result) {
            is DataResult.Success -> onSuccess.invoke()
            is DataResult.Failure -> onFailure.invoke(result)
        }
    }

    private suspend fun toggleMarkedAsDelivered(
        shipment: Shipment,
        merchantName: String,
        onSuccess: () -> Unit,
        onFailure: (DataResult.Failure) -> Unit
    ) {
        // Example: markedAsDelivered false sends MarkAsDelivered and requests DELIVERED, while
        // true sends UnmarkAsDelivered and requests null. Both events carry the shipment's base
        // status value, or null when baseStatus is null.
        val isMarkedAsDelivered = shipment.markedAsDelivered
        val orderId = shipment.orderId
        val shipmentId = shipment.id
        val baseStateShipment = shipment.baseStatus
        // Unmarking clears the status override; marking forces it to delivered.
        val newState = if (isMarkedAsDelivered) {
            eventManager.track(
                TrackEvent.UnmarkAsDelivered(orderId, shipmentId, merchantName, baseStateShipment?.value)
            )
            null
        } else {
            eventManager.track(
                TrackEvent.MarkAsDelivered(orderId, shipmentId, merchantName, baseShippingStatus = baseStateShipment?.value)
            )
            ShippingStatus.DELIVERED
        }
        // A null newState is passed through as is for an unmark request. The event above is
        // already tracked, so a failure here still leaves it recorded.
        val result = orderRepository.changeShipmentStatus(orderId, shipmentId, newState)
        when (result) {
            is DataResult.Success -> onSuccess.invoke()
            is DataResult.Failure -> onFailure.invoke(result)
        }
    }
}
