/*
 * Handles a tap on a shipment's support contact. It records an analytics event built from the
 * contact info and the optional order, then posts a one-shot navigation event that opens the
 * contact URL in the web graph with an empty title. The receiver is cast to OrderSummaryViewModel
 * on every call, so any other receiver throws ClassCastException.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.ui.WebFragmentDirections
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryContactInfo

class OrderSummaryContactSupportCallback(
    arity: Int,
    val receiver: Any,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : Function2<OrderSummaryContactInfo, OrderInfo?, Unit> {
    override fun invoke(contactInfo: OrderSummaryContactInfo, orderInfo: OrderInfo?) {
        val model = receiver as OrderSummaryViewModel
        // Tracking runs before navigation. A null order is reported with empty ids and names and
        // zero shipments.
        model.monitoring.eventManager.track(
            event = TrackEvent.TrackOrderDetailsShipmentSupportButtonTapped(
                orderId = orderInfo?.order?.id ?: "",
                shipmentCount = orderInfo?.shipments?.size ?: 0,
                shipmentIdList = orderInfo?.shipments?.map { it.id } ?: emptyList(),
                shipmentStatusList = orderInfo?.shipments?.map { it.calculatedStatus.value }
                    ?: emptyList(),
                carrierName = contactInfo.name,
                navigatingTo = contactInfo.typeForEvent,
                navigatingUrl = contactInfo.url,
                merchantId = orderInfo?.merchant?.id ?: "",
                merchantName = orderInfo?.merchant?.name ?: "",
            )
        )

        // postValue may run off the main thread; if several posts land before the main thread
        // delivers them, observers see only the last one.
        model._navigation.postValue(
            Event(
                WebFragmentDirections.toWebNavGraph(
                    url = contactInfo.url,
                    title = "",
                )
            )
        )
    }
}
