/*
 * When invoked, reports a banner click to pppMonitoring with the order and merchant from orderInfo
 * and the pizza tracker screen, then posts navigation to the protect graph.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import com.soltezo.app.ProtectNavGraphDirections
import com.soltezo.app.analytics.events.ProtectOrderScreenName
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.Order
import com.soltezo.app.database.model.OrderInfo

class PostPurchaseProtectCallback(
    private val model: OrderTrackingBottomSheetViewModel,
    private val orderInfo: OrderInfo,
    private val order: Order
): () -> Unit {
    override fun invoke() {
        model.pppMonitoring.pppEligibilityBannerClicked(
            orderId = orderInfo.order.id,
            merchantId = orderInfo.merchant.id,
            merchantName = orderInfo.merchant.name,
            screenName = ProtectOrderScreenName.PIZZA_TRACKER
        )
        // Navigation uses the separate order argument, not orderInfo.order.
        model._nav.postValue(Event(
            ProtectNavGraphDirections.ToProtectNavGraph(orderId = order.id)
        ))
    }
}
