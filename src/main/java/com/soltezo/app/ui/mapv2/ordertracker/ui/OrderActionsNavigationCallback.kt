/*
 * Opens the order actions screen for one order. It builds the navigation arguments from the order,
 * merchant, order info and optional shipment given at construction, and those arguments decide
 * which actions that screen shows.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import com.soltezo.app.OrderActionsNavGraphDirections
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.Merchant
import com.soltezo.app.database.model.Order
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.util.isDeliveryMethodShipToHomeOrUnknown

internal class OrderActionsNavigationCallback(
    private val viewModel: OrderTrackingBottomSheetViewModel,
    private val order: Order,
    private val merchant: Merchant,
    private val orderInfo: OrderInfo,
    private val shipment: Shipment?,
) : (String) -> Unit {
    /**
     * The orderIds argument is passed on as shipmentId, while the order id comes from the stored
     * order.
     */
    override fun invoke(orderIds: String) {
        // Delete is offered only when the order has at most one shipment. A null isShared counts
        // as not shared.
        viewModel._nav.value =
            Event(
                OrderActionsNavGraphDirections.toOrderActionsNavGraph(
                    orderId = order.id,
                    openedFrom = ScreenViewed.PIZZA_TRACKER_OPENED,
                    nickname = order.nickname,
                    merchantId = merchant.id,
                    merchantName = merchant.name,
                    isMarkAsDeliveredVisible = orderInfo.isMarkAsDeliveredAvailable(),
                    isDeleteVisible = orderInfo.shipments.size <= 1,
                    isSharedOrder = order.isShared == true,
                    isRouteInsured =
                        orderInfo.isProtected() &&
                            orderInfo.shipments.any {
                                // Route insurance needs a protected order plus at least one
                                // non-digital shipment, so an order with only digital shipments
                                // reports false.
                                it.deliveryMethod != DeliveryMethod.DIGITAL
                            },
                    shipmentId = orderIds,
                    isShowOnMapOption =
                        shipment?.mapMostRecentCheckpoint?.hasValidLatLon == true &&
                            orderInfo.shipments.any {
                                // The map option needs a latest checkpoint with a valid position
                                // plus a non-digital shipment. A null shipment or checkpoint gives
                                // false.
                                it.deliveryMethod != DeliveryMethod.DIGITAL
                            },
                    isDelivered = orderInfo.hasDeliveredShipment(),
                    isHomeDelivery = orderInfo.isDeliveryMethodShipToHomeOrUnknown(),
                ),
            )
    }
}
