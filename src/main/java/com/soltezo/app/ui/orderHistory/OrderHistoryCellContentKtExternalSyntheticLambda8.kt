package com.soltezo.app.ui.orderHistory

import com.soltezo.app.analytics.events.EngageAccessPoint
import com.soltezo.app.database.model.Product
import com.soltezo.app.ui.orderHistory.model.EngageCallbacks
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

class OrderHistoryCellContentKtExternalSyntheticLambda8(
    @JvmField val `f$0`: EngageCallbacks,
    @JvmField val `f$1`: OrderHistoryCell,
    @JvmField val `f$2`: Boolean
) : (Product) -> Unit {

    override fun invoke(product: Product) {
        val callbacks = `f$0`
        val cell = `f$1`
        // Analytics fire before the click callback; `f$2` picks the merchant order history access
        // point when true.
        callbacks.productTappedAnalyticCallback.invoke(
            product.productId,
            cell.orderInfo,
            if (`f$2`) EngageAccessPoint.MERCHANT_ORDER_HISTORY else EngageAccessPoint.ORDER_HISTORY
        )
        val productUrl = product.productUrl
        // A missing product URL is passed on as an empty string, so the click callback still runs.
        val s = productUrl ?: ""
        val b = cell.orderInfo.areRecommendedProductsFromAmazon
        callbacks.recommendedProductClicked.invoke(s, b)
    }
}
