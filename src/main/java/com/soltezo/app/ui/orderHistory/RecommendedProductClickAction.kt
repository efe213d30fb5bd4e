/*
 * Handles a tap on a recommended product: it reports the tap with the cell's order info and an
 * access point, then hands the product URL to the click callback.
 */
package com.soltezo.app.ui.orderHistory

import com.soltezo.app.analytics.events.EngageAccessPoint
import com.soltezo.app.database.model.Product
import com.soltezo.app.ui.orderHistory.model.EngageCallbacks
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

class RecommendedProductClickAction(
    @JvmField val callbacks: EngageCallbacks,
    @JvmField val cell: OrderHistoryCell,
    @JvmField val isMerchantOrderHistory: Boolean
) : (Product) -> Unit {

    override fun invoke(product: Product) {
        // Analytics fire before the click callback; isMerchantOrderHistory picks the merchant order
        // history access point when true.
        callbacks.productTappedAnalyticCallback.invoke(
            product.productId,
            cell.orderInfo,
            if (isMerchantOrderHistory) EngageAccessPoint.MERCHANT_ORDER_HISTORY else EngageAccessPoint.ORDER_HISTORY
        )
        val productUrl = product.productUrl
        // A product without a URL still reaches the click callback, with an empty string in its
        // place.
        val url = productUrl ?: ""
        // The flag is read from the cell's order info, so it is the same for every product in that
        // cell.
        val fromAmazon = cell.orderInfo.areRecommendedProductsFromAmazon
        callbacks.recommendedProductClicked.invoke(url, fromAmazon)
    }
}
