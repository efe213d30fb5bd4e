/*
 * Logs snooze and unsnooze button taps as analytics events, one per shipment of the order and
 * always at least one. A snoozed model yields unsnooze events and any other model yields snooze
 * events. Both events carry the same order, merchant and shipment fields.
 */
package com.soltezo.app.ui.orderInfo.snooze

import com.soltezo.app.extensions.orFalse
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.enums.toShippingStatusTypeValues
import com.soltezo.app.ui.orderInfo.summary.SnoozeParamsModel
import commons.trackEvent
import kotlin.math.max

/**
 * The eventManager satisfies the EventTracker member that trackEvent is called through; it is the
 * only dependency.
 */
class TrackSnoozeMonitoringImpl(
    override val eventManager: EventManager
) : TrackSnoozeMonitoring {

    override fun onSnoozeUnsnoozeClicked(model: SnoozeParamsModel?) {
        // A null model logs nothing.
        model ?: return
        // Three shipments give three events. Zero shipments still give one event, with an empty
        // courier name and estimated delivery shown as false.
        val count = max(model.orderInfo.shipments.size, 1)
        // isSnoozed is checked on every pass; null counts as not snoozed and takes the snooze
        // branch.
        repeat(count) { index ->
            if (model.isSnoozed == true) {
                // getOrNull keeps the zero-shipment pass from indexing past the end of the list.
                val shipment = model.orderInfo.shipments.getOrNull(index)
                // Shipping status is always sent as UNKNOWN, whatever the shipment's state.
                trackEvent(
                    TrackEvent.TrackSnoozeUnsnoozeButtonTapped(
                        orderId = model.orderInfo.orderId,
                        routeOrderNumber = model.orderInfo.routeOrderNumber,
                        courierName = shipment?.courierName.orEmpty(),
                        merchantName = model.orderInfo.merchantName,
                        merchantId = model.orderInfo.merchantId,
                        location = model.trackSnoozeLocation,
                        shippingStatus = ShippingStatus.UNKNOWN.toShippingStatusTypeValues(),
                        isPostPurchaseProtected = model.orderInfo.isProtected,
                        isCarbon = model.orderInfo.isCarbon,
                        isSearchResult = model.orderInfo.isShared,
                        isEstimatedDeliveryShown = shipment?.isEstimatedDeliveryDisplayed.orFalse()
                    )
                )
            } else {
                val shipment = model.orderInfo.shipments.getOrNull(index)
                // Unlike the unsnooze event, isProtected and isShared go through orFalse here, so
                // a null value is sent as false.
                trackEvent(
                    TrackEvent.TrackSnoozeSnoozeButtonTapped(
                        orderId = model.orderInfo.orderId,
                        routeOrderNumber = model.orderInfo.routeOrderNumber,
                        courierName = shipment?.courierName.orEmpty(),
                        merchantName = model.orderInfo.merchantName,
                        merchantId = model.orderInfo.merchantId,
                        location = model.trackSnoozeLocation,
                        shippingStatus = ShippingStatus.UNKNOWN.toShippingStatusTypeValues(),
                        isPostPurchaseProtected = model.orderInfo.isProtected.orFalse(),
                        isCarbon = model.orderInfo.isCarbon,
                        isSearchResult = model.orderInfo.isShared.orFalse(),
                        isEstimatedDeliveryShown = shipment?.isEstimatedDeliveryDisplayed.orFalse()
                    )
                )
            }
        }
    }
}
