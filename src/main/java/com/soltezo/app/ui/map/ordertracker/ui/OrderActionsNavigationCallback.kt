/*
 * Opens order actions for a tapped shipment. It derives flags from the order, its OrderInfo and
 * the optional focused shipment, then publishes one ToOrderActionsNavGraph direction through
 * viewModel._nav. The shipmentId argument passes through unchanged, and the shipment field is used
 * only for its map checkpoint.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.OrderActionsNavGraphDirections
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.database.model.Merchant
import com.soltezo.app.database.model.Order
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.util.isDeliveryMethodShipToHomeOrUnknown

class OrderActionsNavigationCallback(
    val viewModel: OrderTrackingBottomSheetViewModel,
    val order: Order,
    val merchant: Merchant,
    val orderInfo: OrderInfo,
    val shipment: Shipment?
) : (String) -> Unit {

    override fun invoke(shipmentId: String) {
        val markAsDeliveredAvailable = orderInfo.isMarkAsDeliveredAvailable()
        val shipments = orderInfo.shipments
        // Zero or one shipment counts as single, so an order with no shipments also yields true.
        val isSingleShipment = shipments.size <= 1
        // A null isShared reads as false.
        val isShared = order.isShared == true
        // Protected orders count only when at least one shipment is physical
        val isProtectedPhysical = orderInfo.isProtected() &&
            shipments.any { it.deliveryMethod != DeliveryMethod.DIGITAL }
        // A valid map location counts only when at least one shipment is physical
        val hasMapLocation = shipment?.mapMostRecentCheckpoint?.hasValidLatLon == true &&
            shipments.any { it.deliveryMethod != DeliveryMethod.DIGITAL }
        // hasMapLocation is also false when shipment is null or has no recent checkpoint. The
        // arguments are positional, so their order must match the destination's parameters.
        viewModel._nav.value = OrderActionsNavGraphDirections.ToOrderActionsNavGraph(
            order.id,
            merchant.name,
            merchant.id,
            ScreenViewed.PIZZA_TRACKER_OPENED,
            orderInfo.order.nickname,
            markAsDeliveredAvailable,
            isSingleShipment,
            isShared,
            isProtectedPhysical,
            shipmentId,
            hasMapLocation,
            orderInfo.hasDeliveredShipment(),
            orderInfo.isDeliveryMethodShipToHomeOrUnknown()
        )
    }
}
