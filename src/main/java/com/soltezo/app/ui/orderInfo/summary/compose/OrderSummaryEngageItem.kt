/*
 * Renders the recommendations carousel for the current order as one lazy-list item, wiring each
 * store, product, save, view and carousel-view event straight to the matching summary callback.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryCallbacks
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryUiState

internal class OrderSummaryEngageItem(
    private val callbacks: OrderSummaryCallbacks,
    private val uiState: OrderSummaryUiState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Requires orderInfo to be set; a null value throws here rather than skipping the item.
        with(uiState.orderInfo!!) {
            // Products are offered as savable only when areRecommendedProductsFromAmazon is false.
            OrderSummaryEngageSection(
                products = recommendations,
                areProductsSavable = !areRecommendedProductsFromAmazon,
                handleStoreClicked = callbacks.handleGoToMerchant,
                handleProductClick = callbacks.handleProductClick,
                handleSaveProductClick = callbacks.handleSaveProductClick,
                handleProductViewed = callbacks.handleProductViewed,
                handleCarouselViewed = callbacks.handleEngageCarouselViewed,
            )
        }
    }
}
