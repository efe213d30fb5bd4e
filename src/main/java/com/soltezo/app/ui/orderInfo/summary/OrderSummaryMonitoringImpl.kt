/*
 * Sends an analytics event through the injected EventManager when the tracking number on the order
 * details summary is tapped, building it from optional order and shipment data.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.analytics.events.TrackingNumberScreenName
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.Shipment
import javax.inject.Inject

class OrderSummaryMonitoringImpl @Inject constructor(
    val eventManager: EventManager
) : OrderSummaryMonitoring {
    
    var hasOrderSummaryViewedEventBeenFired: Boolean = false
    
    fun trackOrderSummaryTrackingNumberTapped(
        orderInfo: OrderInfo?,
        shipment: Shipment?,
        isShipmentZero: Boolean
    ) {
        // Each missing piece becomes an empty string, so the event is still sent with blank fields
        // when orderInfo or shipment is null.
        val orderId = orderInfo?.order?.id ?: ""
        val shipmentId = shipment?.id ?: ""
        // The calculated status wins, and the base status is used only when the calculated status
        // or its value is null.
        val shipmentStatus = shipment?.calculatedStatus?.value ?: shipment?.baseStatus?.value ?: ""
        val merchantId = orderInfo?.merchant?.id ?: ""
        val merchantName = orderInfo?.merchant?.name ?: ""
        val carrierName = shipment?.courier?.name ?: ""
        // The screen is fixed to ORDER_DETAILS whatever the input.
        val screen = TrackingNumberScreenName.ORDER_DETAILS
        eventManager.track(
            TrackEvent.TrackOrdersDetailsTrackingDetailsTrackingNumberTapped(
                orderId,
                shipmentId,
                shipmentStatus,
                merchantId,
                merchantName,
                carrierName,
                isShipmentZero,
                screen
            )
        )
    }
}
