/*
 * Handles a tap on a recommended product in the order summary. The tap is always reported first,
 * with the current merchant and the order id from the screen arguments. The product link then
 * opens only if it is present. Amazon-sourced recommendations are emitted to a separate Amazon
 * channel, and all other links become a web navigation event with an empty title.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.analytics.events.EngageAccessPoint
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.WebFragmentDirections

@Suppress("ClassName")
class OrderSummaryProductClickCallback(
    arity: Int,
    val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : Function1<com.soltezo.app.database.model.Product, kotlin.Unit> {
    override fun invoke(product: com.soltezo.app.database.model.Product) {
        // A null or wrongly typed receiver makes this cast throw before anything is tracked.
        val viewModel = receiver as OrderSummaryViewModel
        val productId = product.productId
        // With no current merchant, empty strings are reported for both name and id instead of
        // skipping the call.
        val merchantName = viewModel.currentMerchant?.name ?: ""
        val merchantId = viewModel.currentMerchant?.id ?: ""
        viewModel.engageMonitoring.trackEngageProductTapped(
            productId,
            merchantId,
            merchantName,
            viewModel.args.orderId,
            EngageAccessPoint.ORDER_SUMMARY,
        )
        val productUrl = product.productUrl
        // A null or blank URL only suppresses navigation, because tracking has already run. A
        // whitespace-only link counts as blank.
        if (productUrl != null && !productUrl.isBlank()) {
            // Amazon recommendations open in the Amazon flow instead of the in-app web view
            if (viewModel.orderInfo?.areRecommendedProductsFromAmazon == true) {
                // tryEmit hands the URL over without suspending, which fits because invoke is not
                // a suspend function.
                viewModel._navigateToAmazon.tryEmit(productUrl)
            } else {
                viewModel._navigation.postValue(Event(WebFragmentDirections.toWebNavGraph(productUrl, "")))
            }
        }
    }
}
