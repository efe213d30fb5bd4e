/*
 * Reports a recommended product as viewed only the first time its id appears. The set
 * viewModel.productIdsViewed belongs to the view model, so it is shared by every callback built on
 * that view model.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.analytics.events.EngageAccessPoint
import com.soltezo.app.database.model.OrderInfo

class EngageProductViewedCallback(
    val viewModel: OrderTrackingBottomSheetViewModel,
    val orderInfo: OrderInfo
) : (String) -> Unit {

    override fun invoke(productId: String) {
        // Report each recommended product only once
        if (!viewModel.productIdsViewed.contains(productId)) {
            // The id is recorded before tracking, so a second view of the same id, for example
            // "p1", finds it already present and is skipped.
            viewModel.productIdsViewed.add(productId)
            viewModel.engageMonitoring.trackEngageProductRecommendationViewed(
                productId,
                orderInfo.merchant.id,
                orderInfo.merchant.name,
                orderInfo.order.id,
                EngageAccessPoint.PIZZA_TRACKER
            )
        }
    }
}
