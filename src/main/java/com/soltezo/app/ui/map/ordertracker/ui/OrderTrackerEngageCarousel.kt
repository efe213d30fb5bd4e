/*
 * Shows an expandable carousel of recommended products for an order tracker cell, built from a
 * TrackerCellEngageModel. The model supplies the products, title and save flag, and each tap, view
 * and chevron event is handed on to model.callbacks along with the product or model it concerns.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource

import com.soltezo.app.R
import com.soltezo.app.database.model.Product
import com.soltezo.app.ui.discover.engage.ExpandableEngageCarousel
import com.soltezo.app.ui.discover.engage.model.ExpandableEngageCarouselData

@Composable
fun OrderTrackerEngageCarousel(expanded: Boolean, model: TrackerCellEngageModel?) {

    // With a null model or no recommended products nothing is composed, so no viewed or tap
    // callbacks can fire.
    if (model != null && model.recommendedProducts.isNotEmpty()) {
        // Keying on model.key reports the view once per key instead of on every recomposition, and
        // again whenever the key changes.
        LaunchedEffect(key1 = model.key) {
            model.callbacks.engageUIViewed(model.merchantId, model.key)
        }

        // Falls back to the localized default heading when the model has no sub-header text.
        val subHeaderText = model.recommendedSubHeaderText ?: stringResource(id = R.string.recommended_you_might_also_like)
        val isSavable = model.areRecommendedProductsSavable

        val recommendedData = ExpandableEngageCarouselData(
            title = subHeaderText,
            products = model.recommendedProducts,
            areProductsSavable = isSavable
        )

        val onProductTapped: (Product) -> Unit = {
            model.callbacks.productTappedAnalyticCallback(it.productId)
            model.callbacks.productTapped(it.productUrl ?: "", model.areRecommendedProductsFromAmazon)
        }
        val onSaveProductTapped: (Product) -> Unit = {
            model.callbacks.saveProductClicked(it.productId)
        }

        val onChevronClicked: () -> Unit = {
            model.callbacks.engageChevronClicked(model)
        }

        ExpandableEngageCarousel(
            data = recommendedData,
            expanded = expanded,
            handleProductClick = onProductTapped,
            handleSaveProductClick = onSaveProductTapped,
            handleProductViewed = { model.callbacks.productViewedAnalyticCallback(it) },
            handleChevronClick = onChevronClicked,
            handleCarouselViewed = { model.callbacks.engageCarouselViewed(model) },
            maxVisibleProducts = 3,
            false
        )
    }
}
