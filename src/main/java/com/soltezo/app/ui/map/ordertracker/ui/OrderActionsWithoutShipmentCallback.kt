/*
 * Opens order actions when no shipment is focused. It computes the same mark-as-delivered, sharing
 * and protection flags as OrderActionsNavigationCallback, ignores the string passed to invoke, and
 * uses fixed values for the arguments that depend on a shipment.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.OrderActionsNavGraphDirections
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.database.model.Merchant
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.util.isDeliveryMethodShipToHomeOrUnknown

class OrderActionsWithoutShipmentCallback(
    val viewModel: OrderTrackingBottomSheetViewModel,
    val orderInfo: OrderInfo,
    val merchant: Merchant
) : (String) -> Unit {

    override fun invoke(value: String) {
        val markAsDeliveredAvailable = orderInfo.isMarkAsDeliveredAvailable()
        val order = orderInfo.order
        // A null isShared reads as false.
        val isShared = order.isShared == true
        // Protected orders count only when at least one shipment is physical
        val isProtectedPhysical = orderInfo.isProtected() &&
            orderInfo.shipments.any { it.deliveryMethod != DeliveryMethod.DIGITAL }
        // Unlike OrderActionsNavigationCallback, the single-shipment flag is always true, the
        // shipment id argument is fixed, and the map-location flag is false, however many
        // shipments the order has.
        viewModel._nav.value = OrderActionsNavGraphDirections.ToOrderActionsNavGraph(
            orderInfo.order.id,
            merchant.name,
            merchant.id,
            ScreenViewed.PIZZA_TRACKER_OPENED,
            order.nickname,
            markAsDeliveredAvailable,
            true,
            isShared,
            isProtectedPhysical,
            "",
            false,
            orderInfo.hasDeliveredShipment(),
            orderInfo.isDeliveryMethodShipToHomeOrUnknown()
        )
    }
}
