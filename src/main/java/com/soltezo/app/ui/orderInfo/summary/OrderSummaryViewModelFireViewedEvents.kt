/*
 * Reports a subscription banner view on the order details screen, as a full screen, using the
 * title of the badge from the flag info. The event fires only when
 * getSubscriptionPaintedDoorFlagInfo returns info.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.analytics.events.ProtectOrderScreenName
import com.soltezo.app.analytics.events.ScreenType

// Coroutine body of OrderSummaryViewModel.fireViewedEvents
@Suppress("ClassName")
class OrderSummaryViewModelFireViewedEvents(
    private val viewModel: OrderSummaryViewModel,
) {
    suspend fun invoke() {
        val info = viewModel.getSubscriptionPaintedDoorFlagInfo(false)
        // A null result skips the event entirely, so no banner view is reported.
        if (info != null) {
            viewModel.subPaintedDoorMonitoring.subscriptionBannerViewed(
                ProtectOrderScreenName.ORDER_DETAILS,
                ScreenType.SCREEN,
                info.badgeObject.title,
            )
        }
    }
}
