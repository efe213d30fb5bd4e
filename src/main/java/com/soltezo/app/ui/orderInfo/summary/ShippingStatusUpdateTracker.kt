/*
 * Reports a tap on the shipping status toggle, together with the hours elapsed since the best
 * available delivery date.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.analytics.events.ShippingStatusUpdateAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.extensions.overrideTimeZone
import java.util.Calendar
import java.util.concurrent.TimeUnit

internal class ShippingStatusUpdateTracker(
    private val viewModel: OrderSummaryViewModel
) : (Boolean, Shipment?) -> Unit {
    override fun invoke(isExpanded: Boolean, shipment: Shipment?) {
        val orderId = viewModel.args.orderId
        // The cast is needed to reach eventManager, and it throws ClassCastException if monitoring
        // is any other implementation.
        val monitoring = viewModel.monitoring as OrderSummaryMonitoringImpl
        val now = Calendar.getInstance().time
        // Actual delivery date first, then the estimates; falls back to now
        val deliveryDate = (
            shipment?.getDeliveryCheckpoint?.date
                ?: shipment?.calculatedEDD
                ?: shipment?.deliveryDateRange?.endDate
                ?: shipment?.mostRecentEstimatedDeliveryCheckpoint?.date
            ).overrideTimeZone() ?: now
        // HOURS.convert truncates toward zero, so 90 minutes gives 1. An estimated date 5 hours
        // ahead gives -5. With no date at all, deliveryDate is now and the result is 0.
        val hoursSinceDelivery = TimeUnit.HOURS.convert(now.time - deliveryDate.time, TimeUnit.MILLISECONDS).toInt()
        // The action is the opposite of the current state, so tapping an expanded section reports
        // COLLAPSE.
        val action = if (isExpanded) ShippingStatusUpdateAction.COLLAPSE else ShippingStatusUpdateAction.EXPAND
        // The calculated status is preferred over the base status, and the result is null when
        // shipment is null.
        val status = shipment?.calculatedStatus?.value ?: shipment?.baseStatus?.value
        monitoring.eventManager.track(
            TrackEvent.TrackOrderDetailsShippingStatusUpdateButtonTapped(
                action,
                orderId,
                shipment?.id,
                status,
                hoursSinceDelivery
            )
        )
    }
}
