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
        p1: kotlin.String,
        p2: kotlin.String,
        p3: kotlin.String,
    ) {
        val viewModel = receiver as OrderSummaryViewModel
        // The viewed event is reported only once per view model
        if (!viewModel.merchantPromoContentViewedEventFired && p1.length > 0) {
            // The flag is set only together with tracking. An empty p1 leaves it unset, so a later
            // call with content can still fire.
            viewModel.merchantPromoContentViewedEventFired = true
            viewModel.eventManager.track(TrackEvent.MerchantPromoContentViewed(p2, p3))
        }
    }
}
