package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.analytics.events.TrackEvent

/**
 * Function reference on an OrderSummaryViewModel receiver, called when merchant promo content is
 * viewed.
 */
@Suppress("ClassName")
class OrderSummaryMerchantPromoViewedCallback(
    arity: Int,
    val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : Function3<kotlin.String, kotlin.String, kotlin.String, kotlin.Unit> {
    override fun invoke(
        linkUrl: kotlin.String,
        merchantName: kotlin.String,
        merchantId: kotlin.String,
    ) {
        val viewModel = receiver as OrderSummaryViewModel
        // The viewed event is reported only once per view model
        if (!viewModel.merchantPromoContentViewedEventFired && linkUrl.length > 0) {
            // The flag is set only together with tracking. An empty linkUrl leaves it unset, so a
            // later call with content can still fire.
            viewModel.merchantPromoContentViewedEventFired = true
            viewModel.eventManager.track(TrackEvent.MerchantPromoContentViewed(merchantName, merchantId))
        }
    }
}
