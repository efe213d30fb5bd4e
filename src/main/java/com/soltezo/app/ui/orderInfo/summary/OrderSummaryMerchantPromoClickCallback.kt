package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.WebNavGraphDirections.ToWebNavGraph
import com.soltezo.app.analytics.events.MerchantPromoContentType
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.WebFragmentDirections

/**
 * Function reference on an OrderSummaryViewModel receiver for a merchant promo tap. merchantName is
 * tracked and is also used as the web view title.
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
        merchantName: kotlin.String,
        merchantId: kotlin.String,
        linkUrl: kotlin.String,
    ) {
        val viewModel = receiver as OrderSummaryViewModel
        // The tap is tracked as still content even when linkUrl is empty and no page opens.
        viewModel.eventManager.track(
            TrackEvent.MerchantPromoContentTapped(merchantName, merchantId, MerchantPromoContentType.STILL),
        )
        // linkUrl is the promo content link, opened with the merchant name as title
        if (linkUrl.length > 0) {
            val graph: ToWebNavGraph = WebFragmentDirections.toWebNavGraph(linkUrl, merchantName)
            viewModel._navigation.postValue(Event(graph))
        }
    }
}
