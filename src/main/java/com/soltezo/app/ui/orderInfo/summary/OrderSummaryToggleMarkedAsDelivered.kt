/*
 * Flips a shipment's delivered mark by tracking an analytics event and then asking the repository
 * to set the status to delivered or to clear it. When no shipment matches the id, the whole order
 * is marked delivered instead. Both paths post connectivity failures to the connectivity-error
 * live data and show a message for other failures.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.core.model.Event
import com.soltezo.app.tracker.model.enums.ShippingStatus

suspend fun OrderSummaryViewModel.toggleMarkedAsDelivered(
    shipmentId: String,
    orderId: String
) {
    // Without loaded order info there is nothing to toggle, so the call does nothing.
    val orderInfo = orderInfo ?: return

    val shipment = orderInfo.shipments
        .firstOrNull { it.id == shipmentId }
        ?: /* no shipment with this id: mark the whole order as delivered */
        run {
            orderRepository.markOrderAsDeliveredNoShipment(orderId).apply {
                if (this.isConnectivityError) {
                    _connectivityError.postValue(Event(this))
                } else if (this is DataResult.Failure) {
                    this.showErrorMessage(false)
                }
            }
            // Returns from the whole function, so the shipment branch below never runs.
            return@toggleMarkedAsDelivered
        }

    val markAsDelivered = shipment.markedAsDelivered
    val baseStatus = shipment.baseStatus
    // A shipment already marked delivered gets a null status, which clears the mark; an unmarked
    // one gets DELIVERED.
    val newTrackingStatusType: ShippingStatus? = when(markAsDelivered) {
        false -> {
            eventManager.track(
                TrackEvent.MarkAsDelivered(
                    orderId,
                    shipmentId,
                    orderInfo.merchant.name,
                    baseShippingStatus = baseStatus?.value
                )
            )
            ShippingStatus.DELIVERED
        }
        true -> {
            eventManager.track(
                TrackEvent.UnmarkAsDelivered(
                    orderId,
                    shipmentId,
                    orderInfo.merchant.name,
                    baseStatus?.value
                )
            )
            null
        }
    }
    orderRepository.changeShipmentStatus(orderInfo.order.id, shipment.id, newTrackingStatusType).apply {
        if (this.isConnectivityError) {
            _connectivityError.postValue(Event(this))
        } else if (this is DataResult.Failure) {
            this.showErrorMessage(false)
        }
    }
}
