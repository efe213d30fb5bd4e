/*
 * Handles a tap on the protection eligibility banner by reporting it to ppp monitoring for the
 * current order and the given merchant.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.ProtectNavGraphDirections.ToProtectNavGraph
import com.soltezo.app.analytics.events.ProtectOrderScreenName
import com.soltezo.app.core.model.Event

internal class PppBannerClickHandler(
    private val viewModel: OrderSummaryViewModel,
) : (String, String) -> Unit {
    override fun invoke(merchantId: String, merchantName: String) {
        viewModel.pppMonitoring.pppEligibilityBannerClicked(
            orderId = viewModel.args.orderId,
            merchantId = merchantId,
            merchantName = merchantName,
            screenName = ProtectOrderScreenName.ORDER_DETAILS
        )
        // Navigation is posted only after tracking, and it opens the protect graph for the same
        // order.
        viewModel._navigation.postValue(Event(ToProtectNavGraph(viewModel.args.orderId)))
    }
}
