/*
 * Forwards a tapped recommended product id to engage monitoring, with the merchant id and name,
 * the order id and the PIZZA_TRACKER access point; every tap is reported, with no de-duplication.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.analytics.events.EngageAccessPoint
import com.soltezo.app.database.model.OrderInfo

class EngageProductTappedCallback(
    val viewModel: OrderTrackingBottomSheetViewModel,
    val orderInfo: OrderInfo
) : (String) -> Unit {

    override fun invoke(productId: String) {
        viewModel.engageMonitoring.trackEngageProductTapped(
            productId,
            orderInfo.merchant.id,
            orderInfo.merchant.name,
            orderInfo.order.id,
            EngageAccessPoint.PIZZA_TRACKER
        )
    }
}
