/*
 * Handles a tap on a recommended product. It first reports the tap to analytics with the product
 * id, order and access point, then passes the product URL and source flag to the click callback.
 */
package com.soltezo.app.ui.orderHistory.viewHolders

import com.soltezo.app.database.model.Product
import com.soltezo.app.ui.orderHistory.model.OrderHistoryCell

class ProductTappedAction(val holder: OrderItemXMLViewHolder, val cell: OrderHistoryCell) : (Product) -> Unit {
    override fun invoke(product: Product) {
        holder.engageCallbacks.productTappedAnalyticCallback.invoke(product.productId, cell.orderInfo, holder.accessPoint)
        val recommendationClicked = holder.engageCallbacks.recommendedProductClicked
        // A missing URL becomes an empty string, so the click callback still runs for products
        // without one.
        val productUrl = product.productUrl ?: ""
        recommendationClicked.invoke(productUrl, cell.orderInfo.areRecommendedProductsFromAmazon)
    }
}
