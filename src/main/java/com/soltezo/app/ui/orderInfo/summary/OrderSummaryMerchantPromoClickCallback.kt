package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.WebNavGraphDirections.ToWebNavGraph
import com.soltezo.app.analytics.events.MerchantPromoContentType
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.WebFragmentDirections

/**
 * Function reference on an OrderSummaryViewModel receiver for a merchant promo tap. p1 is tracked
 * and is also used as the web view title.
 */
@Suppress("ClassName")
class OrderSummaryMerchantPromoClickCallback(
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
        // The tap is tracked as still content even when p3 is empty and no page opens.
        viewModel.eventManager.track(
            TrackEvent.MerchantPromoContentTapped(p1, p2, MerchantPromoContentType.STILL),
        )
        // p3 is the promo content link, opened with the merchant name as title
        if (p3.length > 0) {
            val graph: ToWebNavGraph = WebFragmentDirections.toWebNavGraph(p3, p1)
            viewModel._navigation.postValue(Event(graph))
        }
    }
}
