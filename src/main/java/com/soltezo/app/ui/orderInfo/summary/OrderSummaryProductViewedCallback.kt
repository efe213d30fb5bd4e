/*
 * Reports that a recommended product was shown in the order summary, attaching the current
 * merchant's id and name and the order id taken from the view model's arguments.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.analytics.events.EngageAccessPoint

@Suppress("ClassName")
class OrderSummaryProductViewedCallback(
    arity: Int,
    val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : Function1<kotlin.String, kotlin.Unit> {
    override fun invoke(productId: kotlin.String) {
        val viewModel = receiver as OrderSummaryViewModel
        // A missing current merchant sends empty strings for both fields rather than dropping the
        // event.
        val merchantName = viewModel.currentMerchant?.name ?: ""
        val merchantId = viewModel.currentMerchant?.id ?: ""
        viewModel.engageMonitoring.trackEngageProductRecommendationViewed(
            productId,
            merchantId,
            merchantName,
            viewModel.args.orderId,
            EngageAccessPoint.ORDER_SUMMARY,
        )
    }
}
