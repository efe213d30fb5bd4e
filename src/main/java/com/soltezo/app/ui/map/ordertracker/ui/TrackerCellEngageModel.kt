/*
 * Carries everything an order-tracker engage cell needs: one merchant's order, its recommended
 * products with display flags, and a Callbacks set of lambdas for view, tap, save and chevron
 * events.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.database.model.Product

data class TrackerCellEngageModel(
    val key: String,
    val recommendedProducts: List<Product>,
    val merchantId: String,
    val merchantName: String,
    val orderId: String,
    val recommendedSubHeaderText: String?,
    val areRecommendedProductsSavable: Boolean,
    val areRecommendedProductsFromAmazon: Boolean,
    val callbacks: Callbacks,
) {
    /**
     * The carousel and chevron callbacks take the whole model, so handlers can read merchant,
     * order and products from it.
     */
    data class Callbacks(
        val engageUIViewed: (merchantId: String, orderId: String) -> Unit,
        val productViewedAnalyticCallback: (productId: String) -> Unit,
        val productTappedAnalyticCallback: (productId: String) -> Unit,
        val productTapped: (productId: String, fromAmazon: Boolean) -> Unit,
        val saveProductClicked: (productUpc: String) -> Unit,
        val engageCarouselViewed: (TrackerCellEngageModel) -> Unit,
        val engageChevronClicked: (TrackerCellEngageModel) -> Unit,
    )
}
